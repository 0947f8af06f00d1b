/*
 * Toggles the floating text service from the start button. Without overlay permission it only
 * shows a dialog that offers to open settings. Otherwise it saves the active tab's input and then
 * stops the service if the registry lists it, or starts it; the start is a foreground start when
 * "hold_on_notify" is set. The active tab comes from the preference that TabSelectedListener
 * writes, and the button label flips after either action.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;
import com.quavitra.universalfloatingwindow.services.FloatTextService;

import app.runtime.ServiceRegistry;
import app.ui.ActivityDialogListener;
import app.ui.NegativeButtonListener;

public final class FloatToggleClickListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;
    public final TextInputLayout textInput;
    public final TextInputLayout marqueeInput;

    public FloatToggleClickListener(HomeFragment fragment, TextInputLayout textInput, TextInputLayout marqueeInput) {
        this.fragment = fragment;
        this.textInput = textInput;
        this.marqueeInput = marqueeInput;
    }

    @Override
    public final void onClick(View view) {
        // Defaults to tab 0 when no tab has been stored yet.
        int activeTabIndex = PreferenceUtils.getPrefInt(fragment.getContext(), "config_tab_position", 0);
        // Checked before anything is saved, so a denied permission leaves the stored inputs and
        // the service state unchanged.
        if (!Settings.canDrawOverlays(fragment.getActivity())) {
            BaseActivity baseActivity = (BaseActivity)fragment.getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            builder.setTitle(R.string.overlay_permission_title);
            builder.setMessage(R.string.overlay_permission_msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.go_to_settings, new ActivityDialogListener(baseActivity, 2));
            builder.setNegativeButton(R.string.not_now, new NegativeButtonListener(1));
            builder.create().show();
            // Returning here means the service is not started; the user has to tap again after
            // granting the permission.
            return;
        }
        
        // Persist the input of the active tab; other tabs keep their saved values.
        if (activeTabIndex == 1) {
            String textTabInput = textInput.getEditText().getText().toString();
            PreferenceUtils.setPrefString(fragment.getContext(), "text_input", textTabInput);
        } else if (activeTabIndex == 2) {
            String marqueeTabInput = marqueeInput.getEditText().getText().toString();
            PreferenceUtils.setPrefString(fragment.getContext(), "marquee_input", marqueeTabInput);
        }

        // A non-null entry under this key is taken to mean the service is running, so the click
        // stops it; otherwise the click starts it.
        if (ServiceRegistry.runningServices.get("FloatTextService") != null) {
            Intent floatServiceIntent = new Intent(fragment.getActivity(), FloatTextService.class);
            floatServiceIntent.putExtra("tabIndex", activeTabIndex);
            fragment.getActivity().stopService(floatServiceIntent);
            fragment.startButton.setText(R.string.start_show_windows);
        } else {
            Intent floatServiceIntent = new Intent(fragment.getActivity(), FloatTextService.class);
            try {
                floatServiceIntent.putExtra("tabIndex", activeTabIndex);
                floatServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With "hold_on_notify" off, the service is started as a plain service.
                if(PreferenceUtils.getPrefBoolean(fragment.getContext(), "hold_on_notify", false)){
                    fragment.getActivity().startForegroundService(floatServiceIntent);
                }else{
                    fragment.getActivity().startService(floatServiceIntent);
                }
            } catch (Exception e) {
                // If the chosen start throws, a plain startService is tried once more; an
                // exception from that call escapes this handler.
                e.printStackTrace();
                fragment.getActivity().startService(floatServiceIntent);
            }
            // The label changes after the start request is made, not after the service reports
            // that it is running.
            fragment.startButton.setText(R.string.stop_show_windows);
        }
    }
}
