/*
 * Saves the background alpha slider's value as a float preference, then sends a local refresh
 * broadcast so the floating window can redraw with it.
 */
package app.settings;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.slider.Slider;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

public final class BgAlphaSliderListener implements Slider.OnChangeListener {
    public final HomeFragment fragment;

    public BgAlphaSliderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // This runs on every change whether or not fromUser is set, so slider moves made by code
        // are saved too.
        PreferenceUtils.setPrefFloat(fragment.getContext(), "config_bg_alpha", value);
        Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }
}
