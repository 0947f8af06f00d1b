package app.bitmap;

import android.graphics.Bitmap;

/**
 * Makes bitmaps and hears when one is ready.
 */
public interface BitmapReadyCallback {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void onBitmapReady(Bitmap bitmap, BitmapReadyCallback callback);
}
