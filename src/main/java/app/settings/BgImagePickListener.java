/*
 * Handles an image the user picked for the background. It decodes the image and sets it as the
 * color picker's palette, so the background color is sampled from that image. Confirming passes
 * the color to ColorEnvelopeSelectedListener with index 0, which saves it under background "bg7".
 * Any exception while building the dialog or reading the image ends in a toast, and no dialog is
 * shown.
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

public final class BgImagePickListener implements PickResultCallback {
    public final HomeFragment fragment;
    public final BaseActivity activity;

    public BgImagePickListener(HomeFragment homeFragment, BaseActivity baseActivity) {
        this.fragment = homeFragment;
        this.activity = baseActivity;
    }

    @Override
    public final void onPicked(Uri uri) {
        try {
            ColorPickerDialog.Builder builderBgColor = new ColorPickerDialog.Builder(fragment.getContext());
            builderBgColor.setTitle(R.string.choose_bg_color);
            builderBgColor.setPreferenceName("MyBg7Color");
            builderBgColor.setPositiveButton(fragment.getString(R.string.confirm), new ColorEnvelopeSelectedListener(this, 0));
            builderBgColor.setNegativeButton(fragment.getString(R.string.cancel), new NegativeButtonListener(5));
            builderBgColor.attachAlphaSlideBar(false);
            // Both slide bars are off, so the stored color is the palette pixel as picked.
            builderBgColor.attachBrightnessSlideBar(false);
            builderBgColor.setBottomSpace(12);
            Bitmap bitmap;
            // try-with-resources closes the content stream once decoding ends, even if decoding
            // throws.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.getResources(), bitmap);
            builderBgColor.getColorPickerView().setPaletteDrawable(bitmapDrawable);
            // The dialog can't be cancelled, so it closes only through its buttons.
            builderBgColor.setCancelable(false);
            builderBgColor.show();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(R.string.check_permissions_result_failed);
        }
    }
}
