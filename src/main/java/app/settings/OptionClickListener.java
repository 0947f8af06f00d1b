/*
 * Handles taps on the home screen's option controls, with the option fixed at construction.
 * Options 0 and 1 show a single-choice list with the saved value preselected, and pass the tap to
 * ChoiceDialogClickListener with the same type. Options 2 and 3 apply the background or font named
 * in the tapped view's tag and broadcast a refresh. Option 4 and every other value check image
 * access and launch an image picker, with BgImagePickListener or FontImagePickListener stored on
 * the activity as the pending callback.
 */
package app.settings;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

import app.access.ImageAccess;
import app.ui.NegativeButtonListener;

public final class OptionClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 to 4 have their own branches, and any other value acts as the font image pick.
     */
    public final int option;
    public final HomeFragment fragment;

    public OptionClickListener(HomeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.option) {
            case 1:
                String[] durations = fragment.getResources().getStringArray(R.array.duration_gundong_array);
                // Stays 0 when the saved value is not in the array, so the first entry is
                // preselected.
                int selectedDuration = 0;
                // "3s" is the default before any choice is saved; it preselects an item only if
                // the array holds that exact string.
                String savedDuration = PreferenceUtils.getPrefString(fragment.getContext(), "config_duration_gundong", "3s");
                // A linear search for the first equal entry: with the saved value at position 2,
                // selectedDuration becomes 2 and that item shows as checked.
                for(int i = 0; i < durations.length; i++) {
                    if(durations[i].equals(savedDuration)) {
                        selectedDuration = i;
                        break;
                    }
                }
        
                MaterialAlertDialogBuilder builderGundong = new MaterialAlertDialogBuilder(fragment.getContext());
                builderGundong.setTitle(R.string.please_choose);
                // Type 1 makes the listener store the tapped value under "config_duration_gundong"
                // and update the matching text view.
                builderGundong.setSingleChoiceItems(durations, selectedDuration, new ChoiceDialogClickListener(1, fragment, durations));
                builderGundong.setNegativeButton(R.string.cancel, new NegativeButtonListener(4));
                builderGundong.show();
                break;

            case 0:
                String[] timeFormats = fragment.getResources().getStringArray(R.array.time_format_array);
                int selectedFormat = 0;
                // The same lookup as for durations, with "HH:mm:ss.S" as the default format.
                String savedFormat = PreferenceUtils.getPrefString(fragment.getContext(), "config_time_format", "HH:mm:ss.S");
                for(int i = 0; i < timeFormats.length; i++) {
                    if(timeFormats[i].equals(savedFormat)) {
                        selectedFormat = i;
                        break;
                    }
                }
        
                MaterialAlertDialogBuilder builderTimeFormat = new MaterialAlertDialogBuilder(fragment.getContext());
                builderTimeFormat.setTitle(R.string.please_choose);
                // Type 0 makes the listener store the tapped value under "config_time_format".
                builderTimeFormat.setSingleChoiceItems(timeFormats, selectedFormat, new ChoiceDialogClickListener(0, fragment, timeFormats));
                builderTimeFormat.setNegativeButton(R.string.cancel, new NegativeButtonListener(3));
                builderTimeFormat.show();
                break;

            case 2:
                // The view's tag holds the background name, so each tappable background view must
                // carry a tag; a view with no tag throws here.
                fragment.applyBackground(view.getTag().toString());
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 3:
                // Works like the background case, using the tag as the font name.
                fragment.applyFont(view.getTag().toString());
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 4:
                BaseActivity act = (BaseActivity)fragment.getActivity();
                // On API 33 (TIRAMISU) and above the modern image access is checked, and below it
                // the legacy one; otherwise both branches run the same steps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ImageAccess.modern().check(fragment.getContext(), true)) {
                        // The callback is set on the activity before the picker launches, so it is
                        // in place when a result returns.
                        act.pendingCallback = new BgImagePickListener(fragment, act);
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        act.resultLauncher.launch(pickIntent);
                    } else {
                        // Without access, the activity's confirm dialog is shown for the same
                        // access object, and no picker is launched.
                        act.showConfirmDialog(ImageAccess.modern());
                    }
                } else {
                    if (ImageAccess.legacy().check(fragment.getContext(), true)) {
                        act.pendingCallback = new BgImagePickListener(fragment, act);
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        act.resultLauncher.launch(pickIntent);
                    } else {
                        act.showConfirmDialog(ImageAccess.legacy());
                    }
                }
                break;

            default:
                BaseActivity act2 = (BaseActivity)fragment.getActivity();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ImageAccess.modern().check(fragment.getContext(), true)) {
                        // Same flow as option 4, but the picked image feeds the font color picker.
                        act2.pendingCallback = new FontImagePickListener(fragment, act2);
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        act2.resultLauncher.launch(pickIntent);
                    } else {
                        act2.showConfirmDialog(ImageAccess.modern());
                    }
                } else {
                    if (ImageAccess.legacy().check(fragment.getContext(), true)) {
                        act2.pendingCallback = new FontImagePickListener(fragment, act2);
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.setType("image/*");
                        act2.resultLauncher.launch(pickIntent);
                    } else {
                        act2.showConfirmDialog(ImageAccess.legacy());
                    }
                }
                break;
        }
    }
}
