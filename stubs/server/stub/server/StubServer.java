// Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's endpoints with the {code, msg, data} envelope, computing each answer from the
// catalogue file beside it (catalogue.json) and the state it keeps in memory. Tests and the start
// example run it in their own JVM; `main` runs it alone. The endpoints live by area in Users,
// Comics, Home, Comments, Messages, Pay and Tasks; Images draws the pictures the answers point at.
// A refused call still answers HTTP 200, with code 400 (refused), 401 (not logged in), 404 (no such
// thing) or 301 (locked chapter) and a msg. Tests read what the app cannot through the public
// methods below (smsCode, markOrderPaid, lastOrderId, feedback).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    /** The port the app's base_url setting points at. */
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Users users;
    private final Pay pay;
    private final Messages messages;
    private final Images images;

    /** One POST endpoint: the form fields in, the envelope's data out. */
    interface Endpoint {
        Object answer(Map<String, String> form, HttpExchange exchange);
    }

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        endpoints.put("about/config_v3", (form, exchange) -> config());
        Catalogue data = new Catalogue(catalogue, this::baseUrl);
        users = new Users(data);
        Comics comics = new Comics(data, users);
        messages = new Messages(data, users);
        pay = new Pay(data, users, messages);
        images = new Images(data);
        users.register(endpoints);
        comics.register(endpoints);
        new Home(data, users, comics).register(endpoints);
        new Comments(data, users, comics).register(endpoints);
        messages.register(endpoints);
        pay.register(endpoints);
        new Tasks(data, users).register(endpoints);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // For tests: what the app cannot read back through the API.

    /** The SMS code last sent to the mobile (null when none is waiting). */
    public synchronized String smsCode(String mobile) {
        return users.smsCode(mobile);
    }

    /** Marks an order paid, as the pay provider's callback would; its coins, VIP or joint membership apply once. */
    public synchronized void markOrderPaid(String orderId) {
        pay.markPaid(orderId);
    }

    /** The newest order's id, or null before any order. */
    public synchronized String lastOrderId() {
        List<String> ids = pay.orderIds(null);
        return ids.isEmpty() ? null : ids.get(ids.size() - 1);
    }

    /** The texts sent through about/feedback, oldest first. */
    public synchronized List<String> feedback() {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> entry : messages.feedback) texts.add((String) entry.get("content"));
        return texts;
    }

    /** The config, with the IP-region lookup pointed at this server's region page. */
    /** The update's download (the config's version url): a small file standing for the new APK. */
    private static final byte[] APK = "comic update stand-in".getBytes(java.nio.charset.StandardCharsets.UTF_8);

    private JsonObject config() {
        JsonObject config = catalogue.getAsJsonObject("config").deepCopy();
        config.getAsJsonObject("ipRegular").addProperty("url", baseUrl() + "ip");
        JsonObject version = config.getAsJsonObject("version");
        version.addProperty("url", baseUrl() + "apk/comic-" + version.get("versionName").getAsString() + ".apk");
        version.addProperty("apkSize", APK.length);
        return config;
    }

    /** The page the app's IpRegionFetcher reads: the region of the caller's address. */
    private String regionPage(HttpExchange exchange) {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (JsonElement element : catalogue.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (address.startsWith(region.get("prefix").getAsString())) {
                return "<html><body><p>ip=" + address + "</p><p>prov=" + region.get("prov").getAsString()
                        + "</p><p>city=" + region.get("city").getAsString() + "</p></body></html>";
            }
        }
        return "<html><body><p>ip=" + address + "</p></body></html>";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.equals("ip")) {
                send(exchange, 200, "text/html; charset=utf-8", regionPage(exchange));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("img/")) {
                byte[] png = images.image(path);
                if (png == null) {
                    send(exchange, 404, "text/plain", "no such image: " + path);
                } else {
                    send(exchange, 200, "image/png", png);
                }
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("apk/")) {
                send(exchange, 200, "application/vnd.android.package-archive", APK);
                return;
            }
            if (path.equals("user_agreement.html") || path.equals("privacy_agreement.html") || path.equals("recharge_agreement.html")) {
                String title = path.startsWith("user") ? "用户协议" : path.startsWith("privacy") ? "隐私政策" : "充值协议";
                send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>");
                return;
            }
            if (path.equals("customer_service.html")) {
                send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>在线客服</title></head>"
                        + "<body><h1>在线客服</h1><p>客服在线时间 9:00-21:00</p></body></html>");
                return;
            }
            if (path.equals("download/partner.apk")) {
                // the partner app's download: a small stand-in file, so the download-then-install path runs
                send(exchange, 200, "application/vnd.android.package-archive", "partner app stand-in".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("pay/h5")) {
                String query = exchange.getRequestURI().getQuery();
                String order = query != null && query.startsWith("order=") ? query.substring(6) : null;
                String page;
                synchronized (this) {
                    page = pay.h5Page(order);
                }
                send(exchange, 200, "text/html; charset=utf-8", page);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "application/json", envelope(404, "no such endpoint: " + path, null));
                return;
            }
            Map<String, String> form = Form.parse(exchange);
            String answer;
            synchronized (this) {
                try {
                    answer = envelope(200, "success", endpoint.answer(form, exchange));
                } catch (Api.Refusal refusal) {
                    answer = envelope(refusal.code, refusal.getMessage(), refusal.data);
                }
            }
            send(exchange, 200, "application/json", answer);
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", Api.GSON.toJsonTree(data));
        return envelope.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = start(port);
        System.out.println("server stand-in listening on " + stub.baseUrl());
    }
}
