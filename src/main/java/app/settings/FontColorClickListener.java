/*
 * Opens a color picker for a plain font color. Confirming sends the color to
 * ColorEnvelopeSelectedListener with index 3, which takes its default branch, saves the color with
 * font "font6", applies it and broadcasts a refresh.
 */
package app.settings;

import android.view.View;

import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;
import com.skydoves.colorpickerview.ColorPickerDialog;

import app.ui.NegativeButtonListener;

public final class FontColorClickListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    public FontColorClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog.Builder builderFontColor = new ColorPickerDialog.Builder(fragment.getContext());
        builderFontColor.setTitle(R.string.choose_font_color);
        builderFontColor.setPreferenceName("MyFontColor");
        builderFontColor.setPositiveButton(fragment.getString(R.string.confirm), new ColorEnvelopeSelectedListener(this, 3));
        builderFontColor.setNegativeButton(fragment.getString(R.string.cancel), new NegativeButtonListener(8));
        builderFontColor.attachAlphaSlideBar(false);
        // The brightness bar is on and the alpha bar is off, so the user can darken the color but
        // not make it partly transparent.
        builderFontColor.attachBrightnessSlideBar(true);
        builderFontColor.setBottomSpace(12);
        builderFontColor.show();
    }
}
