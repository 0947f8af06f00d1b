/*
 * Receives the color confirmed in one of four picker dialogs and stores it. index tells which
 * dialog created this listener and so what type owner has. Each branch saves a style key and a
 * color, applies the style on the owning fragment, then broadcasts a refresh so the floating
 * window picks up the saved values.
 */
package app.settings;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitra.ads.utils.PreferenceUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class ColorEnvelopeSelectedListener implements ColorEnvelopeListener {
    /**
     * 0 comes from BgImagePickListener, 1 from FontImagePickListener, 2 from BgColorClickListener,
     * and 3, which takes the default branch, from FontColorClickListener. owner must be of the
     * matching type or the cast fails.
     */
    public final int index;
    public final Object owner;

    public ColorEnvelopeSelectedListener(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {

        switch (this.index) {
            case 0:
                BgImagePickListener bgImageListener = (BgImagePickListener)this.owner;
                PreferenceUtils.setPrefString(bgImageListener.fragment.getContext(), "config_bg", "bg7");
                // getHexCode gives eight hex digits with alpha first; substring(2) drops the alpha
                // pair, so "FF3366CC" is saved as "#3366CC".
                PreferenceUtils.setPrefString(bgImageListener.fragment.getContext(), "config_bg_color", "#" + colorEnvelope.getHexCode().substring(2));
                // The preferences are written first, so they already hold the new values when the
                // fragment is updated and the refresh is sent.
                bgImageListener.fragment.applyBackground("bg7");
                LocalBroadcastManager.getInstance(bgImageListener.fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 1:
                FontImagePickListener fontImageListener = (FontImagePickListener)this.owner;
                PreferenceUtils.setPrefString(fontImageListener.fragment.getContext(), "config_font", "font7");
                PreferenceUtils.setPrefString(fontImageListener.fragment.getContext(), "config_font_color", "#" + colorEnvelope.getHexCode().substring(2));
                fontImageListener.fragment.applyFont("font7");
                LocalBroadcastManager.getInstance(fontImageListener.fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            case 2:
                BgColorClickListener bgListener = (BgColorClickListener)this.owner;
                // Plain color picks use style "bg6" and image-sampled picks use "bg7", so the
                // stored key shows which picker chose the color.
                PreferenceUtils.setPrefString(bgListener.fragment.getContext(), "config_bg", "bg6");
                PreferenceUtils.setPrefString(bgListener.fragment.getContext(), "config_bg_color", "#" + colorEnvelope.getHexCode().substring(2));
                bgListener.fragment.applyBackground("bg6");
                LocalBroadcastManager.getInstance(bgListener.fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;

            default:
                FontColorClickListener fontListener = (FontColorClickListener)this.owner;
                PreferenceUtils.setPrefString(fontListener.fragment.getContext(), "config_font", "font6");
                PreferenceUtils.setPrefString(fontListener.fragment.getContext(), "config_font_color", "#" + colorEnvelope.getHexCode().substring(2));
                fontListener.fragment.applyFont("font6");
                LocalBroadcastManager.getInstance(fontListener.fragment.getActivity()).sendBroadcast(new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW"));
                break;
        }
    }
}
