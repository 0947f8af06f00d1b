/*
 * Sends init, ad-list and report requests to the union's ad server as GETs through ServerApi.get,
 * each on a shared thread pool. call builds the URL, runs the request, parses the body with the
 * given parser, and hands the result to the callback on the worker thread. destroy() sets a flag
 * that call checks before each callback.
 */
package com.quavitra.mumudroidadapter.api;

import android.content.Context;
import android.net.Uri;

import com.quavitra.ads.api.ServerApi;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.JsonConfig;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.models.Ad;
import com.quavitra.mumudroidadapter.models.AdResp;
import com.quavitra.mumudroidadapter.models.BaseResp;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the union's ad server: init, ads of a unit, and display and click reports. Answers
 * come on a worker thread; after destroy() they are dropped.
 */
public class UnionApi {
    /**
     * The server's base address, a setting: the system property quavitra.union.server.
     */
    public static String baseUrl = System.getProperty("quavitra.union.server", "");

    /**
     * The pool is static and cached, so requests from all instances run at once, each on its own
     * thread.
     */
    static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * volatile makes a destroy() on the main thread visible to worker threads when they next check
     * the flag.
     */
    volatile boolean destroyed;

    private interface Parser {
        BaseResp parse(String body);
    }

    public void init(Context context, JsonConfig union, Callback callback) {
        // Init is sent with the oaid from GAD, which is empty until GAD.init has set a callback.
        call(url("init", union).appendQueryParameter("oaid", GAD.getOaid()), BaseResp::parse, callback);
    }

    public void appads(Context context, AdSrc src, Callback callback) {
        call(url("appads", src), AdResp::parse, callback);
    }

    public void report(Context context, AdSrc src, Ad ad, ReportType type, Callback callback) {
        // This overload reports by the ad's id; ad must not be null.
        report(context, src, ad.id, type, callback);
    }

    public void report(Context context, AdSrc src, String adId, ReportType type, Callback callback) {
        call(url("report", src).appendQueryParameter("adid", adId).appendQueryParameter("type", type.name()), BaseResp::parse, callback);
    }

    /**
     * destroy() does not stop requests already running; it only stops their callbacks, and it
     * cannot be undone.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * Example: path "report" gives base/union/report?appid=…&unitid=…, with both ids read from the
     * config's JSON.
     */
    static Uri.Builder url(String path, JsonConfig config) {
        return Uri.parse(baseUrl).buildUpon().appendPath("union").appendPath(path)
                .appendQueryParameter("appid", config.getStr("appid"))
                .appendQueryParameter("unitid", config.getStr("unitid"));
    }

    void call(Uri.Builder builder, final Parser parser, final Callback callback) {
        final String url = builder.toString();
        executor.execute(() -> {
            String body;
            try {
                body = ServerApi.get(url);
            } catch (IOException e) {
                Log.e("union request failed: " + url + " " + e.getMessage());
                // The callback may be null for fire-and-forget calls such as reports.
                if (callback != null && !destroyed) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null.
                    callback.onError(String.valueOf(e.getMessage()));
                }
                return;
            }
            if (callback != null && !destroyed) {
                // Parsing runs on the worker thread, and so does the callback, which must switch
                // threads itself before touching views.
                callback.onResponse(parser.parse(body));
            }
        });
    }
}
