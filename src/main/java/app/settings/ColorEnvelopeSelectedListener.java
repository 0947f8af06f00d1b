package app.settings;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavitra.ads.utils.PreferenceUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Applies a picked color as a custom background or font color. index chooses the owner type: 0 is
 * a background from an image, 1 is a font from an image, 2 is a background from the palette, and
 * anything else is a font from the palette.
 */
public final class ColorEnvelopeSelectedListener implements ColorEnvelopeListener {
    public final int index;
    public final Object owner;

    public ColorEnvelopeSelectedListener(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final void onColorSelected(ColorEnvelope colorEnvelope, boolean z) {

        switch (this.index) {
            case 0:
                BgImagePickListener bgListener1 = (BgImagePickListener)this.owner;
                // Image-based colors use preset key "bg7", while palette colors use "bg6", so each
                // kind keeps its own slot.
                PreferenceUtils.setPrefString(bgListener1.fragment.getContext(), "config_bg", "bg7");
                // getHexCode returns ARGB, and substring(2) drops the alpha byte. For example,
                // "FF12AB34" is stored as "#12AB34".
                String s = colorEnvelope.getHexCode().substring(2);
                PreferenceUtils.setPrefString(bgListener1.fragment.getContext(), "config_bg_color", "#" + s);
                bgListener1.fragment.applyBackground("bg7");
                Intent intent6 = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(bgListener1.fragment.getActivity()).sendBroadcast(intent6);
                break;

            case 1:
                FontImagePickListener fontListener1 = (FontImagePickListener)this.owner;
                PreferenceUtils.setPrefString(fontListener1.fragment.getContext(), "config_font", "font7");
                // The alpha byte is dropped the same way, so the stored font color is always
                // opaque RGB.
                String s2 = colorEnvelope.getHexCode().substring(2);
                PreferenceUtils.setPrefString(fontListener1.fragment.getContext(), "config_font_color", "#" + s2);
                fontListener1.fragment.applyFont("font7");
                Intent intent8 = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fontListener1.fragment.getActivity()).sendBroadcast(intent8);
                break;

            case 2:
                BgColorClickListener bgListener = (BgColorClickListener)this.owner;
                PreferenceUtils.setPrefString(bgListener.fragment.getContext(), "config_bg", "bg6");
                String s3 = colorEnvelope.getHexCode().substring(2);
                PreferenceUtils.setPrefString(bgListener.fragment.getContext(), "config_bg_color", "#" + s3);
                bgListener.fragment.applyBackground("bg6");
                Intent intent = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(bgListener.fragment.getActivity()).sendBroadcast(intent);
                break;

            default:
                FontColorClickListener fontListener = (FontColorClickListener)this.owner;
                PreferenceUtils.setPrefString(fontListener.fragment.getContext(), "config_font", "font6");
                String s4 = colorEnvelope.getHexCode().substring(2);
                PreferenceUtils.setPrefString(fontListener.fragment.getContext(), "config_font_color", "#" + s4);
                fontListener.fragment.applyFont("font6");
                Intent intent2 = new Intent("com.quavitra.universalfloatingwindow.services.FloatViewService.ACTION_REFRESH_FLOAT_WINDOW");
                LocalBroadcastManager.getInstance(fontListener.fragment.getActivity()).sendBroadcast(intent2);
                break;
        }
    }
}
