package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * Stand-in for the CSJ ad SDK's log helper (the SDK is not here): writes to the Android log.
 */
public final class tu {
    private tu() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
