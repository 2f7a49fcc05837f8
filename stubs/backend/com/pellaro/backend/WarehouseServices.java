// Part of the backend stand-in (see BackendStandIn): the warehouse services of the order checker,
// on the godowns, racks with their location barcodes, stock per product and the orders with their
// lines of seed/warehouse.json (orders keyed by quote id), and the admin panel's sign-in that the
// checker's update needs.
package com.pellaro.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds its answers from five handlers that it registers with the shared backend as it is
 * constructed. Orders are matched by exact quote id, while products, racks, godowns and picks are
 * matched case-insensitively through find. updateOrderChecker writes quantity, price1, itemStatus
 * and picks straight into the shared order objects, so later calls to orderDetails and orderStatus
 * read the checked values back. orderDetails answers from a deep copy and strips picks from it.
 */
class WarehouseServices {

    private final BackendStandIn backend;

    WarehouseServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("AdminLoginValidation", this::adminLogin);
        backend.register("GetOrderDetailsBasedOnQuoteId", (exchange, query) -> orderDetails(query));
        backend.register("GetOrderStatus", (exchange, query) -> orderStatus(query));
        backend.register("GetGodownAndRackForBarcode", (exchange, query) -> godownAndRack(query.get("barcode")));
        backend.register("UpdateQuotationOrderChecker", this::updateOrderChecker);
    }

    /** Signs a staff user (not a customer, not inactive) in to the admin panel with a session cookie. */
    private JsonObject adminLogin(HttpExchange exchange, Map<String, String> query) {
        JsonObject user = backend.user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))
                || !"Active".equalsIgnoreCase(user.get("status").getAsString())
                || "Customer".equalsIgnoreCase(user.get("role").getAsString())) {
            return BackendStandIn.status("failure", "Not allowed in the admin panel");
        }
        String session = "ADMINSESSION=" + UUID.randomUUID();
        backend.data().getAsJsonArray("adminSessions").add(session);
        exchange.getResponseHeaders().add("Set-Cookie", session + "; Path=/");
        return BackendStandIn.status("success", "Login successful");
    }

    private JsonObject order(String quoteId) {
        for (JsonElement order : backend.data().getAsJsonArray("orderDetails")) {
            if (order.getAsJsonObject().get("quoteId").getAsString().equals(quoteId)) return order.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The order with its lines, each with its product's details and prices; with type 1 each line
     * also carries its stock lines (godown, rack, stock, batch, expiry) and the quantity picked
     * from each: what the last check stored, else the ordered quantity taken from the earliest
     * expiry first. A line whose product has no stock carries no stock lines.
     */
    private JsonObject orderDetails(Map<String, String> query) {
        JsonObject order = order(query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        JsonObject data = order.deepCopy();
        for (JsonElement element : data.getAsJsonArray("quoteDetails")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = find(backend.data().getAsJsonArray("stockProducts"), "pdId", line.get("pdId").getAsString());
            line.addProperty("productName", product.get("name").getAsString());
            line.addProperty("itemCode", product.get("itemCode").getAsString());
            line.addProperty("color", product.get("color").getAsString());
            line.addProperty("sizeUnitValue", product.get("size").getAsString());
            line.addProperty("price1", product.get("price1").getAsDouble());
            JsonObject info = new JsonObject();
            info.add("price1", product.get("price1"));
            info.add("mrp", product.get("mrp"));
            line.addProperty("productInfoJson", info.toString());
            JsonArray stockLines = stockLines(line);
            if ("1".equals(query.get("type")) && stockLines.size() > 0) line.addProperty("multiStockData", stockLines.toString());
            line.remove("picks");
        }
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", data);
        return answer;
    }

    private JsonArray stockLines(JsonObject line) {
        List<JsonObject> stocks = new ArrayList<>();
        for (JsonElement stock : backend.data().getAsJsonArray("stock")) {
            if (stock.getAsJsonObject().get("pdId").getAsInt() == line.get("pdId").getAsInt()) stocks.add(stock.getAsJsonObject());
        }
        stocks.sort(Comparator.comparing(stock -> stock.get("expiryDate").getAsString()));
        JsonArray picks = line.has("picks") ? line.getAsJsonArray("picks") : null;
        int toPick = line.get("quantity").getAsInt();
        JsonArray lines = new JsonArray();
        for (JsonObject stock : stocks) {
            JsonObject rack = find(backend.data().getAsJsonArray("racks"), "rackId", stock.get("rackId").getAsString());
            JsonObject godown = find(backend.data().getAsJsonArray("godowns"), "godownId", rack.get("godownId").getAsString());
            JsonObject entry = new JsonObject();
            entry.add("stockId", stock.get("stockId"));
            entry.addProperty("pdid", stock.get("pdId").getAsString());
            entry.add("godown", godown.get("godown"));
            entry.add("godownName", godown.get("godownName"));
            entry.add("rack", rack.get("rack"));
            entry.add("rackName", rack.get("rackName"));
            entry.add("stock", stock.get("stock"));
            entry.add("Itemcode", stock.get("batch"));
            entry.add("ExpiryDate", stock.get("expiryDate"));
            JsonObject pick = picks == null ? null : find(picks, "stockId", stock.get("stockId").getAsString());
            int qty;
            if (picks != null) {
                qty = pick != null ? pick.get("qty").getAsInt() : 0;
            } else {
                qty = Math.min(toPick, stock.get("stock").getAsInt());
                toPick -= qty;
            }
            entry.addProperty("qty", qty);
            entry.addProperty("grossQty", qty);
            entry.addProperty("isSelected", pick != null && pick.get("isSelected").getAsBoolean());
            lines.add(entry);
        }
        return lines;
    }

    /** The order's current voucher type and status, and its amount. */
    private JsonObject orderStatus(Map<String, String> query) {
        JsonObject order = order(query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        double amount = 0;
        for (JsonElement element : order.getAsJsonArray("quoteDetails")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = find(backend.data().getAsJsonArray("stockProducts"), "pdId", line.get("pdId").getAsString());
            amount += line.get("quantity").getAsInt() * (line.has("price1") ? line.get("price1") : product.get("price1")).getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.add("quoteId", order.get("quoteId"));
        data.addProperty("amount", amount);
        data.add("voucherType", order.get("voucherType"));
        data.add("voucherStatus", order.get("status"));
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", data);
        return answer;
    }

    /** The godown and rack of a location barcode. */
    private JsonObject godownAndRack(String barcode) {
        JsonObject rack = find(backend.data().getAsJsonArray("racks"), "barcode", String.valueOf(barcode).trim());
        if (rack == null) return BackendStandIn.status("failure", "Barcode not found");
        JsonObject godown = find(backend.data().getAsJsonArray("godowns"), "godownId", rack.get("godownId").getAsString());
        JsonObject data = new JsonObject();
        data.add("godown", godown.get("godown"));
        data.add("rack", rack.get("rack"));
        data.add("godownId", godown.get("godownId"));
        data.add("rackId", rack.get("rackId"));
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", data);
        return answer;
    }

    /**
     * Applies a check to the order (for a signed-in admin panel session): the new status and
     * voucher type, each line's checked quantity, price and item status from "items"
     * (catId,productId,pdId,qty,price,itemStatus,discount,HSN,GST|...), and the stock lines picked.
     * Answers a text; a refusal is an object.
     */
    private JsonElement updateOrderChecker(HttpExchange exchange, Map<String, String> query) {
        if (!backend.adminSignedIn(exchange)) {
            return BackendStandIn.status("failure", "Admin panel session expired");
        }
        JsonObject order = order(query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        JsonArray picked = new Gson().fromJson(query.get("stockPickList"), JsonArray.class);
        for (String item : query.get("items").split("\\|")) {
            String[] values = item.split(",", -1);
            if (values.length < 6) continue;
            for (JsonElement element : order.getAsJsonArray("quoteDetails")) {
                JsonObject line = element.getAsJsonObject();
                if (!line.get("pdId").getAsString().equals(values[2])) continue;
                line.addProperty("quantity", Integer.parseInt(values[3]));
                line.addProperty("price1", Double.parseDouble(values[4]));
                line.addProperty("itemStatus", values[5]);
                JsonArray picks = new JsonArray();
                for (JsonElement pick : picked) {
                    if (pick.getAsJsonObject().get("pdid").getAsString().equals(values[2])) picks.add(pick);
                }
                line.add("picks", picks);
            }
        }
        order.addProperty("status", query.get("orderStatus"));
        order.addProperty("voucherType", query.get("voucherType"));
        return new JsonPrimitive("Order " + order.get("quoteId").getAsString() + " updated");
    }
}
