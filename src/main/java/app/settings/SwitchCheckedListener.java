/*
 * Stores a switch's state as a boolean preference keyed by the switch's tag and broadcasts a
 * refresh. The key_accessibility switch also enables or disables pureTimeCheckBox.
 */
package app.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment fragment;

    public SwitchCheckedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag is the preference key, so each switch using this listener needs a tag that names
        // its key.
        PreferenceUtils.setPrefBoolean(fragment.getContext(), compoundButton.getTag().toString(), isChecked);
        Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
        if(compoundButton.getId() == R.id.key_accessibility){
            View view = fragment.pureTimeCheckBox;
            // pureTimeCheckBox may be null; then only the preference write and the broadcast take
            // effect.
            if(view != null){
                view.setEnabled(isChecked);
            }
        }
    }
}
