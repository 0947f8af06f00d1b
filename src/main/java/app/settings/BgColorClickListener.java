/*
 * Opens a color picker for a plain background color. Confirming hands the chosen color to
 * ColorEnvelopeSelectedListener with index 2, which stores it with background "bg6", applies it
 * and sends the refresh broadcast.
 */
package app.settings;

import android.view.View;

import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;
import com.skydoves.colorpickerview.ColorPickerDialog;

import app.ui.NegativeButtonListener;

public final class BgColorClickListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    public BgColorClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog.Builder builderBgColor = new ColorPickerDialog.Builder(fragment.getContext());
        builderBgColor.setTitle(R.string.choose_bg_color);
        // The picker remembers its last selection under this name, which is separate from the
        // names the font and image pickers use.
        builderBgColor.setPreferenceName("MyBgColor");
        builderBgColor.setPositiveButton(fragment.getString(R.string.confirm), new ColorEnvelopeSelectedListener(this, 2));
        builderBgColor.setNegativeButton(fragment.getString(R.string.cancel), new NegativeButtonListener(7));
        builderBgColor.attachAlphaSlideBar(false);
        builderBgColor.attachBrightnessSlideBar(true);
        builderBgColor.setBottomSpace(12);
        builderBgColor.show();
    }
}
