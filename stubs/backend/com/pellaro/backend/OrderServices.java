// Part of the backend stand-in (see BackendStandIn): the order (quote request) services of the
// order list, on the orders of seed/orders.json: the list of a user, a branch or a user's
// sub-users by status, sorted, by day and paged; the search; one order's details.
package com.pellaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

class OrderServices {

    private final BackendStandIn backend;

    OrderServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("GetQuoteRequests", (exchange, query) ->
                list(query, order -> intOf(order, "userId") == Integer.parseInt(query.get("userId"))));
        backend.register("GetQuoteRequestsForBranch", (exchange, query) ->
                list(query, order -> intOf(order, "branchId") == Integer.parseInt(query.get("userId"))));
        backend.register("GetQuoteRequestsForPendingOrdersofSubUsers", (exchange, query) ->
                list(query, order -> isSubUser(intOf(order, "userId"), Integer.parseInt(query.get("userId")))));
        backend.register("SearchOrders", (exchange, query) -> search(query));
        backend.register("GetQuoteDetails", (exchange, query) -> details(query));
    }

    private List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : backend.data().getAsJsonArray("orders")) orders.add(element.getAsJsonObject());
        return orders;
    }

    private static int intOf(JsonObject order, String key) {
        return order.has(key) ? order.get(key).getAsInt() : 0;
    }

    private static String textOf(JsonObject order, String key) {
        return order.has(key) ? order.get(key).getAsString() : "";
    }

    /** A user whose parent (the user who registered them) is the given user. */
    private boolean isSubUser(int userId, int parentId) {
        for (JsonElement element : backend.data().getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (intOf(user, "userId") == userId) return intOf(user, "parentId") == parentId;
        }
        return false;
    }

    /** "All" or "" is every order; else an order status or a voucher type. */
    private static boolean hasStatus(JsonObject order, String status) {
        return status == null || status.isEmpty() || status.equalsIgnoreCase("All")
                || textOf(order, "status").equalsIgnoreCase(status) || textOf(order, "voucherType").equalsIgnoreCase(status);
    }

    private static String dayOf(JsonObject order) {
        try {
            return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(textOf(order, "requestDate"))).toLowerCase(Locale.ROOT);
        } catch (ParseException e) {
            return "";
        }
    }

    /** The order field that a sort key of the app names. */
    private static Comparator<JsonObject> sort(String sortBy, String sortType) {
        String key;
        switch (sortBy == null ? "" : sortBy.toLowerCase(Locale.ROOT)) {
            case "orderno": key = "orderNo"; break;
            case "orderdate": key = "requestDate"; break;
            case "voucherno": key = "voucherNo"; break;
            case "dispatchdate": key = "dispatchDate"; break;
            case "name": key = "requestorName"; break;
            case "companyname": key = "requestorCompanyName"; break;
            case "totalqty": key = "totalQty"; break;
            case "totalamt": key = "totalAmt1"; break;
            default: key = "quoteId";
        }
        String field = key;
        Comparator<JsonObject> comparator;
        if (field.equals("quoteId") || field.equals("dispatchDate") || field.equals("totalQty") || field.equals("totalAmt1")) {
            comparator = Comparator.comparingDouble(order -> order.has(field) ? order.get(field).getAsDouble() : 0);
        } else {
            comparator = Comparator.comparing(order -> textOf(order, field).toLowerCase(Locale.ROOT));
        }
        return "asc".equalsIgnoreCase(sortType) ? comparator : comparator.reversed();
    }

    private List<JsonObject> select(Map<String, String> query, Predicate<JsonObject> owner) {
        String day = query.getOrDefault("day", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (owner.test(order) && hasStatus(order, query.get("status")) && (day.isEmpty() || dayOf(order).equals(day))) {
                found.add(order);
            }
        }
        found.sort(sort(query.get("sortBy"), query.get("sortType")));
        return found;
    }

    private static List<JsonObject> page(List<JsonObject> orders, Map<String, String> query) {
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        return orders.subList(Math.min(start, orders.size()), Math.min(start + limit, orders.size()));
    }

    private JsonObject list(Map<String, String> query, Predicate<JsonObject> owner) {
        JsonArray data = new JsonArray();
        for (JsonObject order : page(select(query, owner), query)) data.add(order.deepCopy());
        JsonObject answer = BackendStandIn.status("success", data.size() + " orders");
        answer.add("data", data);
        return answer;
    }

    /** The user's orders of the status whose order no, voucher no, name, company, mobile or city holds the text. */
    private JsonObject search(Map<String, String> query) {
        String text = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        int userId = Integer.parseInt(query.get("userId"));
        if (text.isEmpty()) return BackendStandIn.status("failure", "Enter text to search");
        JsonArray found = new JsonArray();
        for (JsonObject order : page(select(query, order -> intOf(order, "userId") == userId && matches(order, text)), query)) {
            JsonObject row = new JsonObject();
            row.addProperty("quoteId", textOf(order, "quoteId"));
            row.addProperty("uid", textOf(order, "quoteUID"));
            row.addProperty("orderNo", textOf(order, "orderNo"));
            row.addProperty("poNumber", textOf(order, "poNumber"));
            row.addProperty("date", textOf(order, "requestDate"));
            row.addProperty("name", textOf(order, "requestorName"));
            row.addProperty("company", textOf(order, "requestorCompanyName"));
            row.addProperty("mobile", textOf(order, "requestorPhone"));
            row.addProperty("city", textOf(order, "requestorCity"));
            row.addProperty("address", textOf(order, "requestorAddress"));
            row.addProperty("landmark", textOf(order, "requestorLandmark"));
            row.addProperty("amount", textOf(order, "totalAmt1"));
            row.addProperty("quantity", textOf(order, "totalQty"));
            row.addProperty("voucherType", textOf(order, "voucherType"));
            row.addProperty("statusValue", textOf(order, "status"));
            row.addProperty("subStatus", textOf(order, "substatus"));
            row.addProperty("formData", textOf(order, "formData"));
            found.add(row);
        }
        JsonObject answer = BackendStandIn.status("success", found.size() + " orders");
        answer.add("orders", found);
        return answer;
    }

    private static boolean matches(JsonObject order, String text) {
        for (String key : new String[]{"orderNo", "voucherNo", "requestorName", "requestorCompanyName", "requestorPhone", "requestorCity"}) {
            if (textOf(order, key).toLowerCase(Locale.ROOT).contains(text)) return true;
        }
        return false;
    }

    private JsonObject details(Map<String, String> query) {
        int quoteId = Integer.parseInt(query.get("quoteId"));
        int userId = Integer.parseInt(query.get("userId"));
        for (JsonObject order : orders()) {
            if (intOf(order, "quoteId") == quoteId && intOf(order, "userId") == userId) {
                JsonObject answer = BackendStandIn.status("success", "Order details");
                answer.add("data", order.deepCopy());
                return answer;
            }
        }
        return BackendStandIn.status("failure", "No such order of this user");
    }
}
