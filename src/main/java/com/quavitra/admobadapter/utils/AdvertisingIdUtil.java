/*
 * Fetches the advertising id on a new background thread, because the client call blocks. It then
 * posts the result, or null on any failure, to the main looper, where the callback runs.
 */
package com.quavitra.admobadapter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's advertising id off the main thread and hands it back on the main thread.
 */
public class AdvertisingIdUtil {

    public interface Callback {
        void onResult(String id);
    }

    public static void getAdvertisingId(final Context context, final Callback callback) {
        // Only the application context reaches the thread, so a slow lookup does not keep an
        // activity alive.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String id = null;
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String result = id;
            // The callback runs on the main thread, so it may touch views directly.
            main.post(() -> callback.onResult(result));
        }).start();
    }
}
