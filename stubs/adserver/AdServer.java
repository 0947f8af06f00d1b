package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the two outside ad servers: the ad-config server that ServerApi asks (unions and the
 * sources of each unit) and the own union's ad server that UnionApi asks (ads with their
 * materials). It listens on 127.0.0.1, answers from a data file (stubs/adserver/ads.json) and
 * serves the placeholder image beside it; reports are kept in reports().
 */
public final class AdServer {
    final HttpServer server;
    final JSONObject data;
    final Path dir;
    final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    int users;

    AdServer(Path dataFile) throws IOException, JSONException {
        dir = dataFile.getParent();
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on a free port of this machine with the given data file.
     */
    public static AdServer start(String dataFile) throws IOException, JSONException {
        return new AdServer(Path.of(dataFile));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The reports received so far, as "display src-banner" or "click ad-banner".
     */
    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/placeholder.png")) {
                send(exchange, "image/png", Files.readAllBytes(dir.resolve("placeholder.png")));
                return;
            }
            JSONObject answer;
            switch (path) {
                case "/init":
                    answer = rows("ret", data.getJSONArray("unions"), "unionid");
                    break;
                case "/query":
                    answer = data.getJSONObject("sources").has(query.get("unitid"))
                            ? rows("ret", data.getJSONObject("sources").getJSONArray(query.get("unitid")), "id")
                            : new JSONObject().put("ret", 404).put("msg", "no sources for this unit");
                    break;
                case "/report":
                    reports.add(query.get("type") + " " + query.get("srcid"));
                    answer = new JSONObject().put("ret", 200).put("msg", "");
                    break;
                case "/union/init":
                    answer = new JSONObject().put("code", 200).put("arg1", "user-" + (++users));
                    break;
                case "/union/appads":
                    answer = data.getJSONObject("ads").has(query.get("unitid"))
                            ? new JSONObject().put("code", 200).put("rows", ads(data.getJSONObject("ads").getJSONArray(query.get("unitid"))))
                            : new JSONObject().put("code", 404);
                    break;
                case "/union/report":
                    reports.add(query.get("type") + " " + query.get("adid"));
                    answer = new JSONObject().put("code", 200);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
            send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * A list answer whose entries carry their config as JSON text.
     */
    static JSONObject rows(String codeKey, JSONArray entries, String idKey) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = new JSONObject(entries.getJSONObject(i).toString());
            entry.put("config", entry.getJSONObject("config").toString());
            rows.put(entry);
        }
        return new JSONObject().put(codeKey, 200).put("msg", "").put("total", rows.length()).put("rows", rows);
    }

    /**
     * The ads with each material's file name made into an address of this server.
     */
    JSONArray ads(JSONArray ads) throws JSONException {
        JSONArray copy = new JSONArray(ads.toString());
        for (int i = 0; i < copy.length(); i++) {
            JSONArray materials = copy.getJSONObject(i).optJSONArray("materials");
            for (int j = 0; materials != null && j < materials.length(); j++) {
                materials.getJSONObject(j).put("url", url() + "/" + materials.getJSONObject(j).getString("url"));
            }
        }
        return copy;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
