// Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's endpoints with the {code, msg, data} envelope, computing each answer from the
// catalogue file beside it (catalogue.json) and the state it keeps in memory. Tests and the start
// example run it in their own JVM; `main` runs it alone.
package stub.server;

import com.google.gson.Gson;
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
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {
    /** The port the app's base_url setting points at. */
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();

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

    /** The config, with the IP-region lookup pointed at this server's region page. */
    private JsonObject config() {
        JsonObject config = catalogue.getAsJsonObject("config").deepCopy();
        config.getAsJsonObject("ipRegular").addProperty("url", baseUrl() + "ip");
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
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "application/json", envelope(404, "no such endpoint: " + path, null));
                return;
            }
            Object data = endpoint.answer(Form.parse(exchange), exchange);
            send(exchange, 200, "application/json", envelope(200, "success", data));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", new Gson().toJsonTree(data));
        return envelope.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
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
