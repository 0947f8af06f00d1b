/*
 * Builds requests to the ad-config server and runs them on one shared background thread. init and
 * query go through fetch, which parses the body and posts the result to a Handler. When the
 * network fails, fetch falls back to the last good body for the same URL. report sends a GET and
 * ignores the body. get is the plain blocking GET that UnionApi also uses.
 */
package com.quavitra.ads.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.quavitra.ads.core.Constants;
import com.quavitra.ads.core.GAD;
import com.quavitra.ads.models.AdSrcResp;
import com.quavitra.ads.models.BaseResp;
import com.quavitra.ads.models.InitRequestResp;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the ad-config server. Answers reach the Handler as what 200 (obj the parsed response,
 * arg1 1 when it came from the cache), 400 (the server's ret was not 200) or 499 (no answer).
 */
public class ServerApi {
    /**
     * The server's base address, a setting: the system property quavitra.ads.server.
     */
    public static String baseUrl = System.getProperty("quavitra.ads.server", "");

    /**
     * A single thread means requests run one at a time, in the order they were submitted,
     * including reports.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The key is the full URL with all query parameters, so a different unitid or oaid is a
     * different entry. Only live bodies whose ret was 200 are stored.
     */
    static final Map<String, String> cache = new ConcurrentHashMap<>();

    private interface Parser {
        BaseResp parse(String body);
    }

    public static void init(Handler handler) {
        // The oaid is an empty string while GAD has no init callback.
        fetch(handler, url("init").appendQueryParameter("oaid", GAD.getOaid()), InitRequestResp::parseModel);
    }

    public static void query(Handler handler, String unitId) {
        fetch(handler, url("query").appendQueryParameter("unitid", unitId), AdSrcResp::parseModel);
    }

    /**
     * The report is fire-and-forget: its body is dropped and a failure is only logged.
     */
    public static void report(String srcId, String customId, ReportType type) {
        final String url = url("report").appendQueryParameter("srcid", srcId)
                .appendQueryParameter("customid", customId).appendQueryParameter("type", type.name()).toString();
        executor.execute(() -> {
            try {
                get(url);
            } catch (IOException e) {
                Log.e("report failed: " + e.getMessage());
            }
        });
    }

    /**
     * Every URL carries appid and channel from GAD and Constants, so these must be set before the
     * first request. With an empty baseUrl, the URL has no scheme or host, and the GET fails.
     */
    static Uri.Builder url(String path) {
        return Uri.parse(baseUrl).buildUpon().appendPath(path).appendQueryParameter("appid", GAD.appId)
                .appendQueryParameter("channel", Constants.channel);
    }

    static void fetch(final Handler handler, Uri.Builder builder, final Parser parser) {
        final String url = builder.toString();
        executor.execute(() -> {
            String body;
            int fromCache = 0;
            try {
                body = get(url);
            } catch (IOException e) {
                Log.e("request failed: " + url + " " + e.getMessage());
                body = cache.get(url);
                fromCache = 1;
            }
            // The body is null only when the network failed and no good body was cached; the
            // Handler then gets an empty message with what 499.
            if (body == null) {
                handler.sendEmptyMessage(499);
                return;
            }
            BaseResp resp = parser.parse(body);
            // A cached answer is not stored again, and an answer whose ret is not 200 never
            // replaces a good cached one.
            if (resp.ret == 200 && fromCache == 0) {
                cache.put(url, body);
            }
            // Example: a live answer with ret 200 gives what 200 and arg1 0. The same answer from
            // the cache gives what 200 and arg1 1. A live ret of 500 gives what 400 and arg1 0,
            // with the response still in obj.
            Message.obtain(handler, resp.ret == 200 ? 200 : 400, fromCache, 0, resp).sendToTarget();
        });
    }

    /**
     * The body of a GET request.
     */
    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 10 s, so a stalled server ties up the single worker thread for up to
        // about 10 s per phase.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop reads the whole stream into memory, up to 4096 bytes at a time, until read
            // returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // The connection is disconnected even when reading throws; the IOException still
            // reaches the caller.
            connection.disconnect();
        }
    }
}
