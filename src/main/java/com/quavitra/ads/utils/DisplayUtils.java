/*
 * Converts dp to pixels and reads the screen size in pixels from the context's display metrics.
 */
package com.quavitra.ads.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds to the nearest pixel instead of truncating. For example, 3 dp at
        // density 1.5 is 4.5, plus 0.5 is 5.0, so 5 pixels rather than 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
