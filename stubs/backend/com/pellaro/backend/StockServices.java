// Part of the backend stand-in (see BackendStandIn): the warehouse services of an order (pick
// list and stock selection, voucher update, put-away, live stock, location barcodes, the last
// order price and the web panel login), on the "voucherStock" data of seed/stock.json.
package com.pellaro.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;
import java.util.UUID;

class StockServices {

    private final BackendStandIn backend;

    StockServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("GetPickList", (exchange, query) -> lines(query, false));
        backend.register("GetPutawayLines", (exchange, query) -> lines(query, true));
        backend.register("SaveStockSelection", (exchange, query) -> saveLines(query, false));
        backend.register("UpdateVoucherLines", (exchange, query) -> saveLines(query, true));
        backend.register("SavePutawayLine", (exchange, query) -> savePutaway(query));
        // The order checker's racks (WarehouseServices) answer the barcodes these godowns don't have.
        BackendStandIn.Service checkerRacks = backend.service("GetGodownAndRackForBarcode");
        backend.register("GetGodownAndRackForBarcode", (exchange, query) -> {
            JsonObject answer = location(query.get("barcode"));
            return answer.has("data") ? answer : checkerRacks.answer(exchange, query);
        });
        backend.register("GetAllGodowns", (exchange, query) -> godowns(Integer.parseInt(query.get("userId"))));
        backend.register("SearchLiveStock", (exchange, query) -> searchLiveStock(query));
        backend.register("AddNewStock", (exchange, query) -> addNewStock(query.get("data")));
        backend.register("GetOldOrderPrice", (exchange, query) -> oldOrderPrice(query));
        backend.register("WebPanelLogin", this::webPanelLogin);
    }

    private JsonObject stock() {
        return backend.data().getAsJsonObject("voucherStock");
    }

    private JsonObject order(String quoteId) {
        return stock().getAsJsonObject("orders").getAsJsonObject(String.valueOf(quoteId));
    }

    private JsonObject product(int pdId) {
        for (JsonElement product : stock().getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("pdId").getAsInt() == pdId) return product.getAsJsonObject();
        }
        return null;
    }

    private JsonObject godown(int godownId) {
        for (JsonElement godown : stock().getAsJsonArray("godowns")) {
            if (godown.getAsJsonObject().get("godownId").getAsInt() == godownId) return godown.getAsJsonObject();
        }
        return null;
    }

    private String rackName(JsonObject godown, String rackNo) {
        for (JsonElement rack : godown.getAsJsonArray("racks")) {
            if (rack.getAsJsonObject().get("rackno").getAsString().equals(rackNo)) return rack.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /**
     * The order's lines as order details give them, with the product's data; each line's
     * multiStockData holds its saved selection, or else the product's holdings to pick from (or,
     * for put-away, the line's put-away lines).
     */
    private JsonObject lines(Map<String, String> query, boolean putaway) {
        JsonObject order = order(query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject product = product(line.get("pdId").getAsInt());
            for (String field : new String[]{"productId", "productName", "itemCode", "color", "sizeUnitValue", "productImage", "price1"}) {
                line.add(field, product.get(field));
            }
            line.addProperty("quoteId", Integer.parseInt(query.get("quoteId")));
            JsonObject info = new JsonObject();
            info.add("price1", product.get("price1"));
            line.addProperty("productInfoJson", info.toString());
            JsonObject productJson = new JsonObject();
            productJson.add("productId", product.get("productId"));
            productJson.addProperty("additionalDetails", product.get("additionalDetails").toString());
            line.addProperty("productJson", productJson.toString());
            if (putaway) {
                line.addProperty("multiStockData", putawayLines(query.get("quoteId"), line.get("pdId").getAsString()).toString());
            } else if (!line.has("multiStockData")) {
                line.addProperty("multiStockData", holdings(product, line.get("quantity").getAsInt()).toString());
            }
            lines.add(line);
        }
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", lines);
        return answer;
    }

    /** The product's holdings as stock lines to pick from, nothing picked yet. */
    private JsonArray holdings(JsonObject product, int orderedQty) {
        JsonArray stockLines = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("multiStock")) {
            JsonObject stockLine = named(element.getAsJsonObject().deepCopy());
            stockLine.addProperty("type", "Stock");
            stockLine.add("grossStock", stockLine.get("stock"));
            stockLine.addProperty("qty", 0);
            stockLine.addProperty("orderedQty", orderedQty);
            stockLines.add(stockLine);
        }
        return stockLines;
    }

    /** The holding with its godown and rack names. */
    private JsonObject named(JsonObject holding) {
        JsonObject godown = godown(holding.get("godownId").getAsInt());
        holding.addProperty("godown", godown.get("name").getAsString());
        holding.addProperty("godownName", godown.get("name").getAsString());
        holding.addProperty("rack", rackName(godown, holding.get("rackNo").getAsString()));
        holding.addProperty("rackName", rackName(godown, holding.get("rackNo").getAsString()));
        return holding;
    }

    private JsonArray putawayLines(String quoteId, String pdId) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : stock().getAsJsonArray("putaway")) {
            JsonObject putaway = line.getAsJsonObject();
            if (putaway.get("quoteId").getAsString().equals(quoteId) && putaway.get("pdid").getAsString().equals(pdId)) {
                lines.add(putaway);
            }
        }
        return lines;
    }

    /** Keeps the lines sent: the stock selection, and for a voucher update also quantity, price and discount. */
    private JsonObject saveLines(Map<String, String> query, boolean voucher) {
        JsonObject order = order(query.get("quoteId"));
        if (order == null) return BackendStandIn.status("failure", "No such order");
        JsonArray sent = new Gson().fromJson(query.get("items"), JsonArray.class);
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            for (JsonElement stored : order.getAsJsonArray("lines")) {
                JsonObject line = stored.getAsJsonObject();
                if (line.get("qdid").getAsInt() != item.get("qdid").getAsInt()) continue;
                line.add("multiStockData", item.get("multiStockData"));
                if (voucher) {
                    line.add("quantity", item.get("quantity"));
                    line.add("priceNew", item.get("priceNew"));
                    line.add("discountStr", item.get("discountStr"));
                }
            }
        }
        return BackendStandIn.status("success", voucher ? "Voucher updated" : "Stock selection saved");
    }

    /**
     * Adds a put-away line (one without a stockId) or updates one, and puts the quantity (or its
     * change) into the product's holding at that godown, rack and batch.
     */
    private JsonObject savePutaway(Map<String, String> query) {
        JsonObject line = new Gson().fromJson(query.get("line"), JsonObject.class);
        int qty = line.get("qty").getAsInt();
        if (qty <= 0) return BackendStandIn.status("failure", "Invalid Quantity");
        JsonObject stored = null;
        if (line.has("stockId") && !line.get("stockId").isJsonNull()) {
            for (JsonElement element : stock().getAsJsonArray("putaway")) {
                if (element.getAsJsonObject().get("stockId").getAsString().equals(line.get("stockId").getAsString())) {
                    stored = element.getAsJsonObject();
                }
            }
            if (stored == null) return BackendStandIn.status("failure", "No such put-away line");
        }
        int change = stored == null ? qty : qty - stored.get("qty").getAsInt();
        addToHolding(line, change);
        if (stored == null) {
            int stockId = stock().get("nextStockId").getAsInt();
            stock().addProperty("nextStockId", stockId + 1);
            line.addProperty("stockId", String.valueOf(stockId));
            line.addProperty("quoteId", query.get("quoteId"));
            stock().getAsJsonArray("putaway").add(line);
            return BackendStandIn.status("success", "Put away line added");
        }
        stored.addProperty("qty", qty);
        stored.addProperty("grossQty", qty);
        return BackendStandIn.status("success", "Put away line updated");
    }

    private void addToHolding(JsonObject line, int change) {
        JsonObject product = product(line.get("pdid").getAsInt());
        String batch = line.has("Itemcode") ? line.get("Itemcode").getAsString() : "";
        for (JsonElement element : product.getAsJsonArray("multiStock")) {
            JsonObject holding = element.getAsJsonObject();
            if (holding.get("godownId").getAsString().equals(line.get("godownId").getAsString())
                    && holding.get("rackNo").getAsString().equals(line.get("rackNo").getAsString())
                    && holding.get("Itemcode").getAsString().equals(batch)) {
                holding.addProperty("stock", holding.get("stock").getAsInt() + change);
                return;
            }
        }
        JsonObject holding = new JsonObject();
        int stockId = stock().get("nextStockId").getAsInt();
        stock().addProperty("nextStockId", stockId + 1);
        holding.addProperty("stockId", String.valueOf(stockId));
        holding.addProperty("pdid", line.get("pdid").getAsString());
        holding.addProperty("godownId", line.get("godownId").getAsInt());
        holding.addProperty("rackNo", line.get("rackNo").getAsString());
        holding.addProperty("Barcode", "");
        holding.addProperty("Itemcode", batch);
        holding.addProperty("ExpiryDate", line.has("ExpiryDate") ? line.get("ExpiryDate").getAsString() : "");
        holding.addProperty("stock", change);
        product.getAsJsonArray("multiStock").add(holding);
    }

    private JsonObject location(String barcode) {
        for (JsonElement element : stock().getAsJsonArray("godowns")) {
            JsonObject godown = element.getAsJsonObject();
            for (JsonElement rack : godown.getAsJsonArray("racks")) {
                if (rack.getAsJsonObject().get("barcode").getAsString().equals(barcode)) {
                    JsonObject data = new JsonObject();
                    data.add("godownId", godown.get("godownId"));
                    data.add("godown", godown.get("name"));
                    data.add("rackId", rack.getAsJsonObject().get("rackno"));
                    data.add("rack", rack.getAsJsonObject().get("name"));
                    JsonObject answer = BackendStandIn.status("success", "");
                    answer.add("data", data);
                    return answer;
                }
            }
        }
        return BackendStandIn.status("failure", "Invalid location barcode");
    }

    /** The godowns the user has access to, with their racks. */
    private JsonObject godowns(int userId) {
        JsonArray godowns = new JsonArray();
        for (JsonElement element : stock().getAsJsonArray("godowns")) {
            JsonObject godown = element.getAsJsonObject();
            if (!godown.getAsJsonArray("users").contains(new Gson().toJsonTree(userId))) continue;
            JsonObject copy = godown.deepCopy();
            copy.remove("users");
            godowns.add(copy);
        }
        JsonObject answer = BackendStandIn.status("success", "");
        answer.add("data", godowns);
        return answer;
    }

    /**
     * The live stock of a barcode: the holding with that batch barcode, or with isSet every
     * holding of the product whose set barcode it is; only products on the order when a quoteId
     * is given. An empty list when nothing matches.
     */
    private JsonArray searchLiveStock(Map<String, String> query) {
        String barcode = query.get("barcode");
        boolean isSet = Boolean.parseBoolean(query.get("isSet"));
        int quoteId = query.containsKey("quoteId") ? Integer.parseInt(query.get("quoteId")) : 0;
        JsonArray answer = new JsonArray();
        for (JsonElement element : stock().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (quoteId > 0 && !onOrder(quoteId, product.get("pdId").getAsInt())) continue;
            JsonArray multiStock = new JsonArray();
            for (JsonElement holding : product.getAsJsonArray("multiStock")) {
                if (isSet ? product.get("setBarcode").getAsString().equals(barcode)
                        : holding.getAsJsonObject().get("Barcode").getAsString().equals(barcode)) {
                    multiStock.add(holding.deepCopy());
                }
            }
            if (multiStock.size() == 0) continue;
            JsonObject info = new JsonObject();
            info.add("pdId", product.get("pdId"));
            info.add("itemCode", product.get("itemCode"));
            info.add("multiStock", multiStock);
            JsonArray infoList = new JsonArray();
            infoList.add(info);
            JsonObject found = new JsonObject();
            found.add("productId", product.get("productId"));
            found.add("productName", product.get("productName"));
            found.add("productInfoList", infoList);
            answer.add(found);
        }
        return answer;
    }

    private boolean onOrder(int quoteId, int pdId) {
        JsonObject order = order(String.valueOf(quoteId));
        if (order == null) return false;
        for (JsonElement line : order.getAsJsonArray("lines")) {
            if (line.getAsJsonObject().get("pdId").getAsInt() == pdId) return true;
        }
        return false;
    }

    /** Adds NewStock to each holding named by ID. */
    private JsonObject addNewStock(String data) {
        JsonArray requests = new Gson().fromJson(data, JsonArray.class);
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            JsonObject product = product(request.get("PDID").getAsInt());
            for (JsonElement holding : product.getAsJsonArray("multiStock")) {
                if (holding.getAsJsonObject().get("stockId").getAsString().equals(request.get("ID").getAsString())) {
                    holding.getAsJsonObject().addProperty("stock", holding.getAsJsonObject().get("stock").getAsInt() + request.get("NewStock").getAsInt());
                }
            }
        }
        return BackendStandIn.status("success", "Stock added");
    }

    /** The price of the product data row in the customer's latest delivered order that holds it. */
    private JsonObject oldOrderPrice(Map<String, String> query) {
        int pdId = Integer.parseInt(query.get("pdId"));
        int latest = 0;
        JsonObject latestLine = null;
        for (Map.Entry<String, JsonElement> entry : stock().getAsJsonObject("orders").entrySet()) {
            JsonObject order = entry.getValue().getAsJsonObject();
            if (!order.get("userId").getAsString().equals(query.get("customerId")) || !order.get("status").getAsString().equals("Delivered")) continue;
            for (JsonElement line : order.getAsJsonArray("lines")) {
                if (line.getAsJsonObject().get("pdId").getAsInt() == pdId && Integer.parseInt(entry.getKey()) > latest) {
                    latest = Integer.parseInt(entry.getKey());
                    latestLine = line.getAsJsonObject();
                }
            }
        }
        if (latestLine == null) return BackendStandIn.status("failure", "No earlier order of this item");
        double price = latestLine.get("priceNew").getAsDouble();
        if (price <= 0) {
            String priceType = query.get("priceType") == null || query.get("priceType").isEmpty() ? "price1" : query.get("priceType");
            price = product(pdId).get(priceType).getAsDouble();
        }
        JsonObject answer = BackendStandIn.status("success", "");
        answer.addProperty("lastprice", price);
        return answer;
    }

    private JsonObject webPanelLogin(HttpExchange exchange, Map<String, String> query) {
        JsonObject user = backend.user(query.get("loginId"));
        if (user == null || !user.get("password").getAsString().equals(query.get("password"))) {
            return BackendStandIn.status("failure", "Invalid login id or password");
        }
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
        return BackendStandIn.status("success", "Web panel login successful");
    }
}
