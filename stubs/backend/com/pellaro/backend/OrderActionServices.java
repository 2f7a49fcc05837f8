// Part of the backend stand-in (see BackendStandIn): what the order list does to an order of
// seed/orders.json: cancel, delete, status update (admin panel), confirm delivered, its update
// history (seed/orderactions.json), its payment (summary, a web payment request, the payment's
// status) and its invoice PDF. The order checker's GetOrderStatus is extended to these orders.
package com.pellaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class OrderActionServices {

    private final BackendStandIn backend;

    OrderActionServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("CancelOrder", (exchange, query) -> text(exchange, cancel(query)));
        backend.register("DeleteOrder", (exchange, query) -> text(exchange, delete(query)));
        backend.register("ConfirmedDeliveredOrder", (exchange, query) -> delivered(query));
        backend.register("UpdateQuotationStatus", this::updateStatus);
        backend.register("OrderHistory", (exchange, query) -> history(query.get("orderNo")));
        backend.register("GetOrderSummaryDetails", (exchange, query) -> summary(find("poNumber", query.get("orderId"))));
        backend.register("UpdatePaymentStatus", (exchange, query) -> payment(query));
        backend.register("GetEncryptedPaymentData", (exchange, query) -> text(exchange, paymentRequest(query.get("quoteId"))));
        backend.register("GeneratePDFInvoice", this::invoice);
        backend.register("GenerateThermalInvoice", this::invoice);
        BackendStandIn.Service warehouse = backend.service("GetOrderStatus");
        backend.register("GetOrderStatus", (exchange, query) -> {
            JsonElement answer = warehouse.answer(exchange, query);
            JsonObject order = find("quoteId", query.get("quoteId"));
            return answer.getAsJsonObject().has("data") || order == null ? answer : summary(order);
        });
    }

    private JsonObject find(String key, String value) {
        for (JsonElement order : backend.data().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get(key).getAsString().equals(value)) return order.getAsJsonObject();
        }
        return null;
    }

    private static String status(JsonObject order) {
        return order.get("status").getAsString();
    }

    /** Records a change of the order in its update history. */
    private void record(JsonObject order, String remarks, String by, String role) {
        JsonObject update = new JsonObject();
        update.add("orderNo", order.get("orderNo"));
        update.add("orderStatus", order.get("status"));
        update.add("voucherType", order.get("voucherType"));
        update.addProperty("remarks", remarks == null ? "" : remarks);
        update.addProperty("modifiedBy", by);
        update.addProperty("userRole", role);
        update.addProperty("modifiedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        backend.data().getAsJsonArray("orderUpdates").add(update);
    }


    /** The order of the quote if the user may act on it (their own order, or any order for staff), or null. */
    private JsonObject ownOrder(Map<String, String> query) {
        JsonObject order = find("quoteId", query.get("quoteId"));
        JsonObject user = backend.userById(query.get("userId"));
        if (order == null || user == null) return null;
        boolean staff = !"Customer".equalsIgnoreCase(user.get("role").getAsString());
        return staff || order.get("userId").getAsString().equals(query.get("userId")) ? order : null;
    }

    /** "true", or "false|cancel|why": an order is cancelled until it is shipped. */
    private String cancel(Map<String, String> query) {
        JsonObject order = ownOrder(query);
        if (order == null) return "false|cancel|No such order";
        if (Arrays.asList("Shipping", "Delivered", "Cancelled").contains(status(order))) {
            return "false|cancel|Order is " + status(order) + ", it cannot be cancelled";
        }
        order.addProperty("status", "Cancelled");
        JsonObject user = backend.userById(query.get("userId"));
        record(order, "Cancelled", user.get("displayName").getAsString(), user.get("role").getAsString());
        return "true";
    }

    /** "true", or "false|delete|why": only a delivered or cancelled order is removed. */
    private String delete(Map<String, String> query) {
        JsonObject order = ownOrder(query);
        if (order == null) return "false|delete|No such order";
        if (!status(order).equals("Delivered") && !status(order).equals("Cancelled")) {
            return "false|delete|Order is " + status(order) + ", it cannot be deleted";
        }
        backend.data().getAsJsonArray("orders").remove(order);
        return "true";
    }

    /** The customer (login and password) confirms that the order reached them. */
    private JsonObject delivered(Map<String, String> query) {
        JsonObject user = backend.user(query.get("username"));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
            return BackendStandIn.status("failure", "Invalid login");
        }
        JsonObject order = find("quoteId", query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        if (status(order).equals("Cancelled")) return BackendStandIn.status("failure", "Order is Cancelled");
        order.addProperty("status", "Delivered");
        record(order, "Delivery confirmed", user.get("displayName").getAsString(), user.get("role").getAsString());
        return BackendStandIn.status("success", "Order delivered");
    }

    /** Sets the order's status, voucher type and sub-status for a signed-in admin panel session. */
    private JsonElement updateStatus(HttpExchange exchange, Map<String, String> query) {
        if (!backend.adminSignedIn(exchange)) {
            return BackendStandIn.status("failure", "Admin panel session expired");
        }
        JsonObject order = find("quoteId", query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        order.addProperty("status", query.get("status"));
        order.addProperty("voucherType", query.get("voucherType"));
        order.addProperty("substatus", query.getOrDefault("subStatus", ""));
        record(order, query.get("remarks"), "Admin panel", "Admin");
        return new JsonPrimitive("Order " + order.get("orderNo").getAsString() + " updated");
    }

    private JsonObject history(String orderNo) {
        JsonArray data = new JsonArray();
        for (JsonElement update : backend.data().getAsJsonArray("orderUpdates")) {
            if (update.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) data.add(update);
        }
        JsonObject answer = BackendStandIn.status("success", data.size() + " updates");
        answer.add("data", data);
        return answer;
    }

    private double paid(JsonObject order) {
        double paid = 0;
        for (JsonElement payment : backend.data().getAsJsonArray("payments")) {
            if (payment.getAsJsonObject().get("quoteId").getAsString().equals(order.get("quoteId").getAsString())) {
                paid += payment.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        return paid;
    }

    /** The order's quote id, the amount still to pay, its voucher type and status. */
    private JsonObject summary(JsonObject order) {
        if (order == null) return BackendStandIn.status("failure", "No such order");
        JsonObject data = new JsonObject();
        data.add("quoteId", order.get("quoteId"));
        data.addProperty("amount", order.get("totalAmt1").getAsDouble() - paid(order));
        data.add("voucherType", order.get("voucherType"));
        data.add("voucherStatus", order.get("status"));
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", data);
        return answer;
    }

    /** Records a paid (status 1) payment of what the order still owes. */
    private JsonObject payment(Map<String, String> query) {
        JsonObject order = find("quoteId", query.get("quoteId"));
        JsonObject data = JsonParser.parseString(query.get("paymentData")).getAsJsonObject();
        if (order == null || !"1".equals(query.get("status")) || !data.has("razorpay_payment_id")) {
            return BackendStandIn.status("failure", "Payment not recorded");
        }
        JsonObject payment = new JsonObject();
        payment.add("quoteId", order.get("quoteId"));
        payment.add("paymentId", data.get("razorpay_payment_id"));
        payment.addProperty("amount", order.get("totalAmt1").getAsDouble() - paid(order));
        backend.data().getAsJsonArray("payments").add(payment);
        return BackendStandIn.status("success", "Payment recorded for order " + order.get("orderNo").getAsString());
    }

    /** A web payment request for what the order owes: its reference (opaque to the app), or "" for no order. */
    private String paymentRequest(String quoteId) {
        JsonObject order = find("quoteId", quoteId);
        if (order == null) return "";
        JsonObject request = new JsonObject();
        request.addProperty("reference", UUID.randomUUID().toString());
        request.add("quoteId", order.get("quoteId"));
        request.addProperty("amount", order.get("totalAmt1").getAsDouble() - paid(order));
        backend.data().getAsJsonArray("paymentRequests").add(request);
        return request.get("reference").getAsString();
    }

    /** The invoice of the order of the uid (query "id") as a one-page PDF; 404 for no such order. */
    private JsonElement invoice(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject order = find("quoteUID", query.get("id"));
        if (order == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return null;
        }
        byte[] pdf = pdf(Arrays.asList("Invoice " + order.get("orderNo").getAsString(),
                "Date: " + order.get("requestDate").getAsString(),
                "Customer: " + order.get("requestorName").getAsString() + ", " + order.get("requestorCompanyName").getAsString(),
                "Quantity: " + order.get("totalQty").getAsString(),
                "Amount: " + order.get("netTotal").getAsString()));
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        send(exchange, pdf);
        return null;
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Answers a plain text (not JSON), as these services of the server do. */
    private static JsonElement text(HttpExchange exchange, String text) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        send(exchange, text.getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
