package web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Browser {
    private Browser() {
    }

    /**
     * Opens the URL in the browser; a device without one only logs.
     */
    public static void open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
