/*
 * Two static entry points that both pass the URL to Browser.open unchanged; the class cannot be
 * instantiated.
 */
package app.web;

import android.content.Context;

import web.Browser;

public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openDownloadLink(Context context, String url) {
        Browser.open(context, url);
    }

    public static void openWebPage(Context context, String url) {
        Browser.open(context, url);
    }
}
