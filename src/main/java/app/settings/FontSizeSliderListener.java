/*
 * Saves the font size slider's value as a float preference and sends a local refresh broadcast so
 * the floating window can redraw at the new size.
 */
package app.settings;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.slider.Slider;
import com.quavitra.ads.utils.PreferenceUtils;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;

public final class FontSizeSliderListener implements Slider.OnChangeListener {
    public final HomeFragment fragment;

    public FontSizeSliderListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Every change is saved, not only those with fromUser set, so one drag writes the
        // preference many times.
        PreferenceUtils.setPrefFloat(fragment.getContext(), "config_font_size", value);
        Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }
}
