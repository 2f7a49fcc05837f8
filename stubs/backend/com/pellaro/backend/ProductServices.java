// Part of the backend stand-in (see BackendStandIn): the product catalogue, on the products of
// seed/products.json, their images (plain one-colour placeholders drawn on request) and the
// admin panel's price data of a product.
package com.pellaro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class ProductServices {

    private final BackendStandIn backend;

    ProductServices(BackendStandIn backend) {
        this.backend = backend;
        backend.register("GetAllProductsBySearch", (exchange, query) -> search(query));
        backend.register("ProductImage", this::image);
        backend.register("GetProductData", this::productData);
    }

    /**
     * Price1, the price shown and the MRP of a product's size-level entry (catId: the product,
     * productId: the entry) for a signed-in admin panel session. A product shown at several
     * prices is shown at the entry's price1.
     */
    private JsonObject productData(HttpExchange exchange, Map<String, String> query) {
        if (!backend.adminSignedIn(exchange)) return BackendStandIn.status("failure", "Admin panel session expired");
        for (JsonElement element : backend.data().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!product.get("productId").getAsString().equals(query.get("catId"))) continue;
            for (JsonElement entry : product.getAsJsonArray("productDataList")) {
                JsonObject size = entry.getAsJsonObject();
                if (!size.get("id").getAsString().equals(query.get("productId"))) continue;
                JsonObject answer = new JsonObject();
                answer.add("price1", size.get("price1"));
                JsonElement shown = product.get("priceToShow");
                answer.add("price", shown.getAsString().matches("[0-9.]+") ? shown : size.get("price1"));
                answer.add("mrp", size.get("mrp"));
                return answer;
            }
        }
        return BackendStandIn.status("failure", "No such product");
    }

    /** The products of a category ("" for all) whose name or code holds the text, sorted. */
    private JsonObject search(Map<String, String> query) {
        String category = query.getOrDefault("category", "");
        String text = query.getOrDefault("text", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : backend.data().getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!category.isEmpty() && !product.get("category").getAsString().equalsIgnoreCase(category)) continue;
            if (!text.isEmpty() && !product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)
                    && !product.get("itemCode").getAsString().toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject answer = product.deepCopy();
            answer.addProperty("imageURL", backend.url() + "images/ProductImage?name=" + product.get("image").getAsString());
            found.add(answer);
        }
        String sort = query.getOrDefault("sort", "");
        if (sort.equalsIgnoreCase("Name")) {
            found.sort(Comparator.comparing(product -> product.get("name").getAsString()));
        } else if (sort.equalsIgnoreCase("Price")) {
            found.sort(Comparator.comparingDouble(product -> product.get("priceToShow").getAsDouble()));
        }
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        JsonObject answer = BackendStandIn.status("success", found.size() + " products");
        answer.add("data", data);
        return answer;
    }

    /** A PNG of one colour, taken from the image's name, for a product image. */
    private JsonObject image(HttpExchange exchange, Map<String, String> query) throws IOException {
        String name = query.getOrDefault("name", "");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        return null;
    }
}
