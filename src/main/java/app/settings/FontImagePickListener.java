/*
 * Handles an image picked for the font color. It decodes the image into the picker's palette, so
 * the font color is sampled from it. Confirming passes the color to ColorEnvelopeSelectedListener
 * with index 1, which saves it with font "font7". If opening or decoding fails, or the dialog
 * can't be built, a toast appears and no dialog is shown.
 */
package app.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.quavitra.universalfloatingwindow.BaseActivity;
import com.quavitra.universalfloatingwindow.R;
import com.quavitra.universalfloatingwindow.fragments.HomeFragment;
import com.skydoves.colorpickerview.ColorPickerDialog;

import app.ui.NegativeButtonListener;
import app.ui.PickResultCallback;

import java.io.InputStream;

public final class FontImagePickListener implements PickResultCallback {
    public final HomeFragment fragment;
    public final BaseActivity activity;

    public FontImagePickListener(HomeFragment homeFragment, BaseActivity baseActivity) {
        this.fragment = homeFragment;
        this.activity = baseActivity;
    }

    @Override
    public final void onPicked(Uri uri) {
        try {
            ColorPickerDialog.Builder builderFontColor = new ColorPickerDialog.Builder(fragment.getContext());
            builderFontColor.setTitle(R.string.choose_font_color);
            // A separate preference name keeps this picker's remembered selection apart from the
            // plain font picker and the background pickers.
            builderFontColor.setPreferenceName("MyFont7Color");
            builderFontColor.setPositiveButton(fragment.getString(R.string.confirm), new ColorEnvelopeSelectedListener(this, 1));
            builderFontColor.setNegativeButton(fragment.getString(R.string.cancel), new NegativeButtonListener(6));
            builderFontColor.attachAlphaSlideBar(false);
            builderFontColor.attachBrightnessSlideBar(false);
            builderFontColor.setBottomSpace(12);
            Bitmap bitmap;
            // The stream is closed as soon as decoding ends, before the dialog is shown.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.getResources(), bitmap);
            builderFontColor.getColorPickerView().setPaletteDrawable(bitmapDrawable);
            // With cancelling off, the dialog ends only through confirm or cancel.
            builderFontColor.setCancelable(false);
            builderFontColor.show();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(R.string.check_permissions_result_failed);
        }
    }
}
