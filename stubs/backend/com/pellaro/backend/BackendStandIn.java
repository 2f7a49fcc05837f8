// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers the endpoints the app calls from its own data (the files of seed/ beside it), and
// changes that data as the real server would. The licence (config) service always refuses.
// Each area of the app has its services in a class of its own, registered in the constructor.
package com.pellaro.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendStandIn {

    /**
     * One endpoint: answers the request's parameters (query and form body; the raw body is "_body"),
     * or sends its own answer (a web page) and answers null.
     */
    public interface Service {
        JsonElement answer(HttpExchange exchange, Map<String, String> parameters) throws IOException;
    }

    private final HttpServer server;
    private final JsonObject data = new JsonObject();
    private final Map<String, Service> services = new HashMap<>();

    private BackendStandIn() throws IOException {
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(Paths.get("stubs/backend/seed"), "*.json")) {
            for (Path seed : seeds) {
                JsonObject part = new Gson().fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                    if (data.has(entry.getKey())) throw new IllegalStateException(seed + " repeats " + entry.getKey());
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        services.put("GetConfig", (exchange, parameters) -> status("failure", "Licence not valid for this client"));
        new AccountServices(this);
        new CustomerFormServices(this);
        new ReportServices(this);
        new ProductServices(this);
        new WarehouseServices(this);
        new StockServices(this);
        new OrderServices(this);
        new OrderActionServices(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in with fresh seed data on a free port of this machine. */
    public static BackendStandIn start() throws IOException {
        return new BackendStandIn();
    }

    /** Points the app's host settings at this stand-in. */
    public BackendStandIn pointApp() {
        ClientConfig.REST_HOSTNAME = url();
        ClientConfig.APP_HOSTNAME = "http://127.0.0.1:" + server.getAddress().getPort();
        APIClient.CONFIG_BASE_URL = url() + "ServiceAPI/";
        ClientConfig.weblink = url() + "web/";
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject data() {
        return data;
    }

    /** Makes the service answer the requests to its endpoint (the last part of their path). */
    public void register(String endpoint, Service service) {
        services.put(endpoint, service);
    }

    /** The service registered for the endpoint, or null. */
    public Service service(String endpoint) {
        return services.get(endpoint);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(readAll(exchange), StandardCharsets.UTF_8);
            query.putAll(parse(body));
            query.put("_body", body);
        }
        Service service = services.get(endpoint);
        if (service == null) {
            send(exchange, 404, status("failure", "No such service: " + path));
            return;
        }
        JsonElement answer;
        synchronized (data) {
            answer = service.answer(exchange, query);
        }
        if (answer != null) send(exchange, 200, answer);
    }

    /** The user of this user id, or null. */
    public JsonObject userById(String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The user of this login id, or null. */
    public JsonObject user(String loginId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("loginId").getAsString().equalsIgnoreCase(String.valueOf(loginId))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the request carries a session of the admin panel's sign-in (AdminLoginValidation). */
    public boolean adminSignedIn(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        return cookie != null && data.getAsJsonArray("adminSessions").contains(new JsonPrimitive(cookie));
    }

    public static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> parse(String raw) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at < 0) continue;
            values.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
        }
        return values;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = exchange.getRequestBody().read(buffer)) != -1; ) body.write(buffer, 0, read);
        return body.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
