// Part of the backend stand-in (see BackendStandIn): customers, the field-force forms (stores and
// sales, on the ABM or the TV endpoint set), orders created from the forms, and feedback, on the
// data of seed/customers.json.
package com.pellaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CustomerFormServices {

    private final BackendStandIn backend;

    CustomerFormServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("GetCustomers", (exchange, parameters) -> customers());
        backend.register("GetUserDetails", (exchange, parameters) -> userDetails(parameters.get("userId")));
        backend.register("AddStoreData", (exchange, parameters) -> saveStore(parameters, "ABM"));
        backend.register("AddTvStoreInfo", (exchange, parameters) -> saveStore(parameters, "TV"));
        backend.register("GetMobileStoreInfo", (exchange, parameters) -> storeInfo(parameters));
        backend.register("AddSalesData", (exchange, parameters) -> saveSales(parameters, "ABM"));
        backend.register("AddTvSalesData", (exchange, parameters) -> saveSales(parameters, "TV"));
        backend.register("GetMobileSales", (exchange, parameters) -> sales(parameters, "ABM"));
        backend.register("GetTVSales", (exchange, parameters) -> sales(parameters, "TV"));
        backend.register("CreateOrder", (exchange, parameters) -> createOrder(parameters));
        backend.register("SendFeedback", (exchange, parameters) -> feedback(parameters));
    }

    private JsonArray array(String name) {
        return backend.data().getAsJsonArray(name);
    }

    private static JsonObject body(Map<String, String> parameters) {
        return JsonParser.parseString(parameters.get("data")).getAsJsonObject();
    }

    /** The customers, by name (display name, else company name). */
    private JsonObject customers() {
        List<JsonObject> customers = new ArrayList<>();
        for (JsonElement customer : array("customers")) customers.add(customer.getAsJsonObject().deepCopy());
        customers.sort(Comparator.comparing(c -> (c.get("displayName").getAsString() + c.get("companyName").getAsString()).toLowerCase()));
        JsonArray data = new JsonArray();
        customers.forEach(data::add);
        JsonObject answer = BackendStandIn.status("success", customers.size() + " customers");
        answer.add("data", data);
        return answer;
    }

    /** The profile of a user, without the password. */
    private JsonObject userDetails(String userId) {
        JsonObject user = backend.userById(userId);
        if (user == null) return BackendStandIn.status("failure", "No such user");
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        return profile;
    }

    /** Adds a store, or replaces the store of the same id and endpoint set. */
    private JsonObject saveStore(Map<String, String> parameters, String endpointSet) {
        JsonObject store = body(parameters);
        if (!store.has("storeId")) return BackendStandIn.status("failure", "Store id missing");
        store.addProperty("endpointSet", endpointSet);
        JsonObject old = store(store.get("storeId").getAsInt());
        if (old != null && old.get("endpointSet").getAsString().equals(endpointSet)) array("stores").remove(old);
        array("stores").add(store);
        return BackendStandIn.status("success", "Store saved");
    }

    private JsonObject store(int storeId) {
        for (JsonElement store : array("stores")) {
            if (store.getAsJsonObject().get("storeId").getAsInt() == storeId) return store.getAsJsonObject();
        }
        return null;
    }

    private JsonObject storeInfo(Map<String, String> parameters) {
        JsonObject store = store(Integer.parseInt(parameters.get("storeId")));
        if (store == null) return BackendStandIn.status("failure", "No such store");
        JsonObject answer = BackendStandIn.status("success", "Store found");
        answer.add("data", store);
        return answer;
    }

    private JsonObject saveSales(Map<String, String> parameters, String endpointSet) {
        JsonObject sales = body(parameters);
        if (store(sales.get("storeId").getAsInt()) == null) return BackendStandIn.status("failure", "No such store");
        sales.addProperty("endpointSet", endpointSet);
        array("salesData").add(sales);
        boolean end = sales.has("endOfSales") && sales.get("endOfSales").getAsBoolean();
        return BackendStandIn.status("success", end ? "Sales closed for the day" : "Sales saved");
    }

    /** The sales lines of a store for a brand, submitted on the endpoint set. */
    private JsonObject sales(Map<String, String> parameters, String endpointSet) {
        int storeId = Integer.parseInt(parameters.get("storeId"));
        JsonArray data = new JsonArray();
        for (JsonElement element : array("salesData")) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("storeId").getAsInt() == storeId && line.get("endpointSet").getAsString().equals(endpointSet)
                    && line.get("brand").getAsString().equalsIgnoreCase(parameters.get("brand"))) data.add(line);
        }
        JsonObject answer = BackendStandIn.status("success", data.size() + " sales lines");
        answer.add("data", data);
        return answer;
    }

    /** Stores an order with its lines; only a "No Order" visit may have none. */
    private JsonObject createOrder(Map<String, String> parameters) {
        JsonObject order = body(parameters);
        boolean noOrder = order.has("orderStatus") && order.get("orderStatus").getAsString().equalsIgnoreCase("No Order");
        if (!noOrder && order.getAsJsonArray("orderItems").size() == 0) return BackendStandIn.status("failure", "The order has no lines");
        int orderId = array("formOrders").size() + 1;
        order.addProperty("orderId", orderId);
        array("formOrders").add(order);
        return BackendStandIn.status("success", "Order " + orderId + " placed");
    }

    private JsonObject feedback(Map<String, String> parameters) {
        JsonObject feedback = body(parameters);
        if (!feedback.has("message")) return BackendStandIn.status("failure", "Empty feedback");
        array("feedback").add(feedback);
        return BackendStandIn.status("success", "Thank you for your feedback");
    }
}
