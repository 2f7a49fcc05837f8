// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers the endpoints the app calls from its own data (seed.json beside it), and changes
// that data as the real server would. The licence (config) service always refuses.
package com.pellaro.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendStandIn {

    private final HttpServer server;
    private final JsonObject data;

    private BackendStandIn() throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8), JsonObject.class);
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
        APIClient.CONFIG_BASE_URL = url() + "ServiceAPI/";
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(new String(readAll(exchange), StandardCharsets.UTF_8)));
        }
        JsonObject answer;
        synchronized (data) {
            switch (endpoint) {
                case "GetConfig":
                    answer = status("failure", "Licence not valid for this client");
                    break;
                case "LoginValidation":
                    answer = login(exchange, query);
                    break;
                case "ForgotPassword":
                case "LoginWithOtp":
                    answer = record(endpoint, query.get("loginId"));
                    break;
                case "ChangePassword":
                    answer = changePassword(query);
                    break;
                case "getLatestVersion":
                    answer = status("success", data.get("latestVersion").getAsString());
                    break;
                default:
                    send(exchange, 404, status("failure", "No such service: " + path));
                    return;
            }
        }
        send(exchange, 200, answer);
    }

    private JsonObject login(HttpExchange exchange, Map<String, String> query) {
        JsonObject user = user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
            return status("failure", "Invalid login id or password");
        }
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        JsonObject answer = status("success", "Login successful");
        answer.add("data", profile);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
        return answer;
    }

    /** Records a request for a known user (a password or an OTP to send). */
    private JsonObject record(String kind, String loginId) {
        if (user(loginId) == null) return status("failure", "No user with this login id");
        JsonObject request = new JsonObject();
        request.addProperty("kind", kind);
        request.addProperty("loginId", loginId);
        data.getAsJsonArray("requests").add(request);
        return status("success", "Sent to the registered mobile and email");
    }

    private JsonObject changePassword(Map<String, String> query) {
        JsonObject user = user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("oldPassword"))) {
            return status("failure", "Old password is wrong");
        }
        user.addProperty("password", query.get("newPassword"));
        return status("success", "Password changed");
    }

    private JsonObject user(String loginId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("loginId").getAsString().equalsIgnoreCase(String.valueOf(loginId))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(String status, String message) {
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
