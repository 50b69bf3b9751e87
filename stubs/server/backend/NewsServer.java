/*
 * Stand-in for the app's news backend, which these machines lack: a small HTTP server on this
 * machine that answers every ApiInterface path from stubs/server/news-data.json (users,
 * categories, posts), computing each answer from the data and the request. Login checks the
 * email and password and issues a token; every other path needs "Authorization: Bearer <token>".
 * Post images are served from stubs/server/images.
 *
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=backend.NewsServer -Dexec.classpathScope=test [-Dexec.args=PORT]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NewsServer {
    static final String CONTACT_PATH = "/wp-json/contact-form-7/v1/contact-forms/78690/feedback";
    static final int HOME_ROWS = 7, ROW_POSTS = 5, BANNER_POSTS = 3;

    private final File dir;
    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    /** Serves the data file in dir on port (0: any free port) of this machine's loopback. */
    public NewsServer(File dir, int port) throws IOException {
        this.dir = dir;
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(new File(dir, "news-data.json").toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = new NewsServer(new File("stubs/server"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("News stand-in server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                File image = new File(new File(dir, "images"), new File(path).getName());
                send(exchange, image.isFile() ? 200 : 404, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
                return;
            }
            Map<String, String> form = form(exchange);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (path.equals("/login")) {
                sendJson(exchange, 200, login(form.get("email"), form.get("password")));
            } else if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
                sendJson(exchange, 401, reply(0, "Unauthorized"));
            } else if (path.equals("/homepage")) {
                sendJson(exchange, 200, homepage(base));
            } else if (path.equals("/category_posts")) {
                JsonObject reply = reply(1, "Category posts");
                reply.add("category_data", summaries(posts(Integer.parseInt(form.get("categoryId")), null, -1), Integer.parseInt(form.get("limit")), base));
                sendJson(exchange, 200, reply);
            } else if (path.equals("/search")) {
                JsonArray found = summaries(posts(null, form.get("searchQuery"), -1), Integer.parseInt(form.get("limit")), base);
                JsonObject reply = reply(1, found.size() + " results");
                reply.add("search_data", found);
                sendJson(exchange, 200, reply);
            } else if (path.equals("/post")) {
                sendJson(exchange, 200, post(Integer.parseInt(form.get("postId")), Integer.parseInt(form.get("categoryId")), Integer.parseInt(form.get("limit")), base));
            } else if (path.equals(CONTACT_PATH)) {
                sendJson(exchange, 200, contact(form));
            } else {
                sendJson(exchange, 404, reply(0, "No route for " + path));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, reply(0, "Bad request: " + e));
        }
    }

    private JsonObject login(String email, String password) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("email").getAsString().equals(email) && u.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject reply = reply(1, "Login successful");
                JsonObject tokenData = new JsonObject();
                tokenData.addProperty("token", token);
                reply.add("data", tokenData);
                return reply;
            }
        }
        return reply(0, "Invalid email or password");
    }

    /** The newest posts as the banner, then one row per category that has posts: category1, 2, ... */
    private JsonObject homepage(String base) {
        JsonObject reply = reply(1, "Home page");
        reply.add("banner", summaries(posts(null, null, -1), BANNER_POSTS, base));
        int row = 0;
        for (JsonElement category : data.getAsJsonArray("categories")) {
            List<JsonObject> posts = posts(category.getAsJsonObject().get("id").getAsInt(), null, -1);
            if (!posts.isEmpty() && row < HOME_ROWS) {
                reply.add("category" + (++row), summaries(posts, ROW_POSTS, base));
            }
        }
        return reply;
    }

    /** One post in full, with up to limit other posts of the category as related stories. */
    private JsonObject post(int postId, int categoryId, int limit, String base) {
        for (JsonObject post : posts(null, null, -1)) {
            if (post.get("ID").getAsInt() == postId) {
                JsonObject detail = summary(post, base);
                for (String key : new String[]{"post_content", "comment_count", "post_date", "guid"}) {
                    detail.add(key, post.get(key));
                }
                JsonObject reply = reply(1, "Post detail");
                reply.add("post_detail", detail);
                reply.add("related_stories", summaries(posts(categoryId, null, postId), limit, base));
                return reply;
            }
        }
        return reply(0, "Post not found");
    }

    /** Contact form 7's answer: success is a boolean here. */
    private JsonObject contact(Map<String, String> form) {
        boolean valid = String.valueOf(form.get("your-email")).matches("[^@\\s]+@[^@\\s]+");
        for (String field : new String[]{"your-name", "your-reason", "your-message"}) {
            valid &= form.get(field) != null && !form.get(field).trim().isEmpty();
        }
        // Contact Form 7 itself sends the mail and answers with a status string such as mail_sent
        // or validation_failed, plus invalid_fields on failure; this stub sends nothing and puts a
        // success boolean in place of status.
        JsonObject reply = new JsonObject();
        reply.addProperty("success", valid);
        reply.addProperty("message", valid ? "Thank you for your message. It has been sent." : "One or more fields have an error. Please check and try again.");
        return reply;
    }

    /** Posts newest first, of one category (or all), whose titles hold query (or any), but not skipId. */
    private List<JsonObject> posts(Integer categoryId, String query, int skipId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            if ((categoryId == null || post.get("category_id").getAsInt() == categoryId)
                    && (query == null || post.get("post_title").getAsString().toLowerCase().contains(query.toLowerCase()))
                    && post.get("ID").getAsInt() != skipId) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> b.get("post_date").getAsString().compareTo(a.get("post_date").getAsString()));
        return posts;
    }

    private JsonArray summaries(List<JsonObject> posts, int limit, String base) {
        JsonArray array = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(limit, posts.size()))) {
            array.add(summary(post, base));
        }
        return array;
    }

    /** The keys every list of posts carries: ID, post_title, imageUri, category_id, category_name. */
    private JsonObject summary(JsonObject post, String base) {
        JsonObject summary = new JsonObject();
        summary.add("ID", post.get("ID"));
        summary.add("post_title", post.get("post_title"));
        summary.addProperty("imageUri", base + "images/" + post.get("image").getAsString());
        summary.add("category_id", post.get("category_id"));
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").equals(post.get("category_id"))) {
                summary.add("category_name", category.getAsJsonObject().get("name"));
            }
        }
        return summary;
    }

    private static JsonObject reply(int success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
