// Part of the backend stand-in (see BackendStandIn): the reports, on the ledger vouchers,
// outstanding bills and points of the parties in seed/reports.json: a party's ledger statement,
// the outstanding report of a party or of a sales executive's parties, and the web portal's
// points page behind its login.
package com.pellaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ReportServices {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final BackendStandIn backend;

    ReportServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("GetLedgerStatement", (exchange, query) -> ledger(query.get("userId")));
        backend.register("GetOutstandingReport", (exchange, query) -> outstanding(query.get("userId")));
        backend.register("loginvalidation.php", this::portalLogin);
    }


    private List<JsonObject> rows(String array, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : backend.data().getAsJsonArray(array)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static String amount(JsonObject row, String key) {
        return row.has(key) ? String.valueOf(row.get(key).getAsDouble()) : "";
    }

    private static String shown(String date) {
        return LocalDate.parse(date).format(SHOWN);
    }

    /** The party's vouchers by date, after a header row; every row carries the period and balances. */
    private JsonObject ledger(String userId) {
        JsonObject party = backend.userById(userId);
        List<JsonObject> ledgers = rows("ledgers", "userId", String.valueOf(userId));
        if (party == null || ledgers.isEmpty()) return BackendStandIn.status("failure", "No ledger statement for this party");
        JsonObject ledger = ledgers.get(0);
        List<JsonObject> vouchers = new ArrayList<>();
        for (JsonElement voucher : ledger.getAsJsonArray("vouchers")) vouchers.add(voucher.getAsJsonObject());
        vouchers.sort(Comparator.comparing(voucher -> voucher.get("date").getAsString()));
        double opening = ledger.get("openingBalance").getAsDouble();
        double closing = opening;
        for (JsonObject voucher : vouchers) {
            if (voucher.has("debit")) closing += voucher.get("debit").getAsDouble();
            if (voucher.has("credit")) closing -= voucher.get("credit").getAsDouble();
        }
        JsonObject period = new JsonObject();
        period.addProperty("displayName", party.get("displayName").getAsString());
        period.addProperty("companyName", party.get("companyName").getAsString());
        period.addProperty("reportFromDate", vouchers.isEmpty() ? "" : shown(vouchers.get(0).get("date").getAsString()));
        period.addProperty("reportToDate", LocalDate.now().format(SHOWN));
        period.addProperty("creationDate", LocalDate.now().format(SHOWN));
        period.addProperty("openingBalance", String.valueOf(opening));
        period.addProperty("closingBalance", String.valueOf(closing));
        JsonArray data = new JsonArray();
        JsonObject header = period.deepCopy();
        header.addProperty("type", 1);
        data.add(header);
        for (JsonObject voucher : vouchers) {
            JsonObject row = period.deepCopy();
            row.addProperty("type", 0);
            row.addProperty("voucherDate", shown(voucher.get("date").getAsString()));
            row.addProperty("particulars", voucher.get("particulars").getAsString());
            row.addProperty("voucherType", voucher.get("type").getAsString());
            row.addProperty("voucherNo", voucher.get("no").getAsString());
            row.addProperty("ledgerName", ledger.get("ledgerName").getAsString());
            row.addProperty("debitAmount", amount(voucher, "debit"));
            row.addProperty("creditAmount", amount(voucher, "credit"));
            data.add(row);
        }
        JsonObject answer = BackendStandIn.status("success", "Ledger statement");
        answer.add("data", data);
        return answer;
    }

    /**
     * The open bills of the party, or of each party of a sales executive (partyCount parties, each
     * after a summary row with its net balance), with the totals receivable and payable.
     */
    private JsonObject outstanding(String userId) {
        JsonObject user = backend.userById(userId);
        if (user == null) return BackendStandIn.status("failure", "No such user");
        List<String> parties = new ArrayList<>();
        boolean executive = user.get("role").getAsString().equalsIgnoreCase("Sales Executive");
        if (executive) {
            for (JsonObject link : rows("partyExecutives", "executiveId", userId)) parties.add(link.get("partyId").getAsString());
        } else {
            parties.add(userId);
        }
        JsonArray data = new JsonArray();
        double receivable = 0, payable = 0;
        for (String partyId : parties) {
            List<JsonObject> bills = rows("outstandingBills", "userId", partyId);
            if (bills.isEmpty()) continue;
            bills.sort(Comparator.comparing(bill -> bill.get("billDate").getAsString()));
            String name = backend.userById(partyId).get("displayName").getAsString();
            JsonObject summary = new JsonObject();
            summary.addProperty("type", 1);
            summary.addProperty("displayName", name);
            data.add(summary);
            double net = 0;
            for (JsonObject bill : bills) {
                double amount = bill.get("amount").getAsDouble();
                boolean isReceivable = bill.get("billType").getAsString().equals("RECEIVABLE");
                net += isReceivable ? amount : -amount;
                if (isReceivable) receivable += amount;
                else payable += amount;
                JsonObject row = new JsonObject();
                row.addProperty("type", 0);
                row.addProperty("displayName", name);
                row.addProperty("billDate", shown(bill.get("billDate").getAsString()));
                row.addProperty("dateDif", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(bill.get("billDate").getAsString()), LocalDate.now())));
                row.addProperty("billRef", bill.get("billRef").getAsString());
                row.addProperty("amount", String.valueOf(amount));
                row.addProperty("billType", bill.get("billType").getAsString());
                data.add(row);
            }
            summary.addProperty("netBalanceAmount", String.valueOf(net));
        }
        if (data.size() == 0) return BackendStandIn.status("failure", "No outstanding bills");
        JsonObject answer = BackendStandIn.status("success", "Outstanding report");
        answer.add("data", data);
        answer.addProperty("partyCount", executive ? parties.size() : 0);
        answer.addProperty("totalReceivable", receivable);
        answer.addProperty("totalPayable", payable);
        return answer;
    }

    /** The portal's login form post: the page of its location (the points page) for a valid login. */
    private JsonObject portalLogin(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = backend.user(form.get("lg_username"));
        String page;
        if (user == null || !user.get("password").getAsString().equals(form.get("lg_password"))) {
            page = "<h1>Login</h1><p>Invalid username or password</p>";
        } else if (!"pointsapp".equals(form.get("location"))) {
            page = "<h1>Not found</h1>";
        } else {
            String userId = user.get("userId").getAsString();
            List<JsonObject> points = rows("points", "userId", userId);
            int earned = points.isEmpty() ? 0 : points.get(0).get("earned").getAsInt();
            int redeemed = points.isEmpty() ? 0 : points.get(0).get("redeemed").getAsInt();
            exchange.getResponseHeaders().add("Set-Cookie", "PORTALSESSION=" + UUID.randomUUID() + "; Path=/");
            page = "<h1>Points summary</h1><p>" + user.get("displayName").getAsString() + "</p><p>Earned: " + earned
                    + "</p><p>Redeemed: " + redeemed + "</p><p>Balance: " + (earned - redeemed) + "</p>";
        }
        byte[] bytes = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return null;
    }
}
