// Part of the backend stand-in (see BackendStandIn): the account services, on the users of
// seed/users.json.
package com.pellaro.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;
import java.util.UUID;

class AccountServices {

    private final BackendStandIn backend;

    AccountServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("LoginValidation", this::login);
        backend.register("ForgotPassword", (exchange, query) -> record("ForgotPassword", query.get("loginId")));
        backend.register("LoginWithOtp", (exchange, query) -> record("LoginWithOtp", query.get("loginId")));
        backend.register("ChangePassword", (exchange, query) -> changePassword(query));
        backend.register("getLatestVersion", (exchange, query) ->
                BackendStandIn.status("success", backend.data().get("latestVersion").getAsString()));
    }

    private JsonObject login(HttpExchange exchange, Map<String, String> query) {
        JsonObject user = backend.user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
            return BackendStandIn.status("failure", "Invalid login id or password");
        }
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        JsonObject answer = BackendStandIn.status("success", "Login successful");
        answer.add("data", profile);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
        return answer;
    }

    /** Records a request for a known user (a password or an OTP to send). */
    private JsonObject record(String kind, String loginId) {
        if (backend.user(loginId) == null) return BackendStandIn.status("failure", "No user with this login id");
        JsonObject request = new JsonObject();
        request.addProperty("kind", kind);
        request.addProperty("loginId", loginId);
        backend.data().getAsJsonArray("requests").add(request);
        return BackendStandIn.status("success", "Sent to the registered mobile and email");
    }

    private JsonObject changePassword(Map<String, String> query) {
        JsonObject user = backend.user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("oldPassword"))) {
            return BackendStandIn.status("failure", "Old password is wrong");
        }
        user.addProperty("password", query.get("newPassword"));
        return BackendStandIn.status("success", "Password changed");
    }
}
