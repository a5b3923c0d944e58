// Stands in for the app's config backend (Ads/New_Update/Json.php, not reachable here): a small local HTTP server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers POSTs whose body is {"functionality":"ad_id","article_id":"<package>"} from a JSON object
 * mapping article_id to entry: {"code":"202","message":...,"comment":[entry]} for a known app,
 * otherwise {"code":"206","message":<why>}.
 */
public final class ConfigServer {
    public static final String PATH = "/Ads/New_Update/Json.php";

    private final HttpServer server;
    private final JSONObject entries;

    private ConfigServer(JSONObject entries) throws IOException {
        this.entries = entries;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static ConfigServer start(File dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    public static ConfigServer start(String json) throws IOException {
        try {
            return new ConfigServer(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException("Bad config data: " + e.getMessage(), e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        try (InputStream in = ex.getRequestBody()) {
            reply = answer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String body) {
        try {
            JSONObject req = new JSONObject(body);
            String functionality = req.optString("functionality");
            String articleId = req.optString("article_id");
            if (!"ad_id".equals(functionality)) return refuse("Unknown functionality: " + functionality);
            if (!entries.has(articleId)) return refuse("No app found for article_id: " + articleId);
            return new JSONObject().put("code", "202").put("message", "Success")
                    .put("comment", new JSONArray().put(entries.getJSONObject(articleId))).toString();
        } catch (JSONException e) {
            return refuse("Invalid request: " + e.getMessage());
        }
    }

    private static String refuse(String why) {
        return "{\"code\":\"206\",\"message\":" + JSONObject.quote(why) + "}";
    }
}
