package app.codec;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps and takes them back.
 */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);
}
