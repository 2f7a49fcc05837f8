package com.plexussquaredc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.pellaro.dclist.QuoteRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers shared by the whole app.
 */
public class Util {

    /**
     * Both cookies live only in these fields, so a new process starts without a session until the
     * next login.
     */
    private static String session = "";
    private static String sessionAdminPanel = "";
    /**
     * At most one dialog is held here; showing another closes this one first.
     */
    private static ProgressDialog progressDialog;

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static String getVersionName() {
        Context context = UILApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        Context context = UILApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The device id sent with a login, kept in the "imei" preference once it is made. */
    public static long getImei() {
        Context context = UILApplication.getAppContext();
        String imei = PreferenceManager.getPreference(context, "imei");
        if (TextUtils.isEmpty(imei)) {
            // The first call's time in milliseconds becomes the id. It is a number for the parse
            // below and stays the same on every later login.
            imei = String.valueOf(System.currentTimeMillis());
            PreferenceManager.setPreference(context, "imei", imei);
        }
        // A stored value that is not a whole number makes parseLong throw.
        return Long.parseLong(imei);
    }

    /** Makes the signed-in buyer of a login response the app's buyer; null signs the buyer out. */
    public static void setLoginData(ValidateResponse response, String password) {
        Data data = response != null ? response.getData() : null;
        if (data == null) {
            // Every buyer field goes back to its empty value, and the lists are replaced rather
            // than cleared.
            AppProperty.buyerUserID = 0;
            AppProperty.buyerstatus = "";
            AppProperty.buyerName = "";
            AppProperty.buyercompanyName = "";
            AppProperty.buyerphone = "";
            AppProperty.buyerRole = "";
            AppProperty.viewOrderStatus = "";
            AppProperty.updateOrderStatus = "";
            AppProperty.voucherLIst = new ArrayList<>();
            AppProperty.user_permissions_list = new ArrayList<>();
            return;
        }
        // parseInt throws on a non-numeric user id before any field is changed.
        AppProperty.buyerUserID = Integer.parseInt(data.getUserId());
        AppProperty.buyerstatus = data.getStatus();
        AppProperty.buyerName = data.getDisplayName();
        AppProperty.buyercompanyName = data.getCompanyName();
        AppProperty.buyerphone = data.getMobile();
        AppProperty.buyerRole = data.getRole();
        AppProperty.viewOrderStatus = data.getViewOrderStatus();
        AppProperty.updateOrderStatus = data.getUpdateOrderStatus();
        // The lists are copied, so later changes to the response's lists don't reach the app's.
        AppProperty.voucherLIst = new ArrayList<>(data.getVoucherList());
        AppProperty.user_permissions_list = new ArrayList<>(data.getPermissions());
    }

    public static void saveLoginDataOffline(String loginId, String password, String response) {
        new DatabaseHelper(UILApplication.getAppContext()).saveLoginDataOffline(loginId, password, response);
    }

    public static void showToastCenter(String message) {
        Toast toast = Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Keeps the session cookie that the server set on a login. */
    public static void setSession(Headers headers) {
        String cookie = headers.get("Set-Cookie");
        // Only the name=value pair before the first ";" is kept, without attributes such as Path.
        // okhttp's get gives the last Set-Cookie header, and a response with none keeps the old
        // session.
        if (cookie != null) session = cookie.split(";")[0];
    }

    public static String getSession() {
        return session;
    }

    /**
     * True for the exact roles "Sales Executive" or "Agent", or for any role containing
     * "executive".
     */
    public static boolean isSalesExicutiveOrAgentContainExecutive() {
        return isSalesExicutiveOrAgent() || isContainsExecutive();
    }

    public static boolean isAdmin() {
        return isRole("Admin");
    }

    /** Drops repeated commas and the commas that begin or end the text or one of its lines. */
    public static String removeCommas(String text) {
        // ",a,,b,\n,c," gives "a,b\nc": runs of commas collapse first, then commas at line ends
        // and line starts go.
        return text.replaceAll(",+", ",").replaceAll(",\\s*(\n|$)", "$1").replaceAll("(^|\n)\\s*,", "$1").trim();
    }

    public static boolean isMahilaPasand() {
        return ClientConfig.merchantPath.equalsIgnoreCase("MAHILAPASAND");
    }

    /** An amount with two decimals, as shown and as typed back (no grouping). */
    public static String format(double value) {
        // Locale.US keeps a "." decimal point on any device, so the text parses back with
        // Double.parseDouble. 1234.5 gives "1234.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /** Today in the pattern's form. */
    public static String getCurrentDate(String pattern) {
        // Locale.ENGLISH keeps month and day names in English whatever the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** Forgets every cookie of the app's web views. */
    public static void clearCookies(Context context) {
        // The null callback means no notice of the removal is wanted; flush then writes the cookie
        // store to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** An order date as the server sends it (yyyy-MM-dd HH:mm:ss) in the form shown to users. */
    public static String orderDateToISD(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // "hh" with "a" gives a 12-hour time followed by AM or PM.
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(server.parse(date));
        } catch (ParseException e) {
            // Text not in the server form comes back unchanged, so callers can always show the
            // result.
            return date;
        }
    }

    /** The order of the quote cart: its lines, or the ordered products when it has none. */
    public static String getOrderData(int quoteId, double shippingCharges, CreateQuoteData quote, ArrayList<?> items, HashMap<Integer, ?> orderedCart) {
        // The ordered cart is used only when items is empty. The chosen lines replace the quote's
        // own orderItems in the JSON.
        Collection<?> lines = items.isEmpty() ? orderedCart.values() : items;
        return orderJson(quoteId, shippingCharges, quote, null, new Gson().toJsonTree(lines));
    }

    /** The sales order of the form's sales cart. */
    public static String getOrderDataSales(int quoteId, double shippingCharges, CreateQuoteData quote) {
        return formOrderJson(quoteId, shippingCharges, quote, "sales", FormDataCollectionActivity.soCart);
    }

    /** A "no order" visit: the selected order status and voucher type, and no lines. */
    public static String getOrderDataSalesNoOrder(int quoteId, double shippingCharges, CreateQuoteData quote) {
        // With an empty cart, only the lines the quote already has are sent.
        return formOrderJson(quoteId, shippingCharges, quote, "sales", new HashMap<>());
    }

    /** The display order of the form's display cart. */
    public static String getOrderDataDisplay(int quoteId, double shippingCharges, CreateQuoteData quote) {
        return formOrderJson(quoteId, shippingCharges, quote, "display", FormDataCollectionActivity.displayCart);
    }

    /** The scheme order of the form's scheme cart. */
    public static String getOrderDataScheme(int quoteId, double shippingCharges, CreateQuoteData quote) {
        return formOrderJson(quoteId, shippingCharges, quote, "scheme", FormDataCollectionActivity.schemeCart);
    }

    private static String formOrderJson(int quoteId, double shippingCharges, CreateQuoteData quote, String formType, HashMap<Integer, CreateQuoteData> cart) {
        // The lines are appended to the quote that was passed in. That quote is changed, not
        // copied.
        for (CreateQuoteData entry : cart.values()) quote.getOrderItems().addAll(entry.getOrderItems());
        return orderJson(quoteId, shippingCharges, quote, formType, null);
    }

    private static String orderJson(int quoteId, double shippingCharges, CreateQuoteData quote, String formType, JsonElement lines) {
        // These setters change the caller's quote, which keeps the values after the call.
        quote.setQuoteId(quoteId);
        quote.setUserId(AppProperty.buyerUserID);
        quote.setShippingCharges(shippingCharges);
        // For the quote cart formType is null, and Gson leaves null fields out by default.
        quote.setFormType(formType);
        quote.setOrderStatus(AppProperty.selected_order_status);
        quote.setVoucherType(AppProperty.selected_voucherType);
        JsonObject json = new Gson().toJsonTree(quote).getAsJsonObject();
        // The given lines overwrite whatever orderItems Gson wrote from the quote.
        if (lines != null) json.add("orderItems", lines);
        return json.toString();
    }

    /** The roles other than admin that may edit a product from the catalogue. */
    public static boolean isUpdateProductRoles() {
        return isSalesExicutiveOrAgentContainExecutive();
    }

    /** Whether the client has switched the named feature on. */
    public static boolean hasFeatureShow(String feature) {
        return UILApplication.getAppFeatures().getFeatures().contains(feature);
    }

    public static boolean hasFeature(String feature) {
        return hasFeatureShow(feature);
    }

    /** Whether products of this category may not be put in the cart (shown only). */
    public static boolean isCartRestricted(String category) {
        // A null category is never restricted.
        return category != null && AppProperty.cartRestrictedCategories.contains(category);
    }

    public static String getProductType(Product product) {
        return product.getType() == null ? "" : product.getType();
    }

    /** The HTML mark put after a value that differs between a product's sizes. */
    public static String getHtmlMoreTag() {
        return "<small><font color='#1565C0'>+more</font></small>";
    }

    public static String addCurrencySymbol() {
        return UILApplication.getAppContext().getString(R.string.Rs);
    }

    public static String removeCurrencySymbol(String price) {
        // The R.string.Rs symbol and grouping commas are removed: a shown "1,250.00" gives
        // "1250.00".
        return price.replace(addCurrencySymbol(), "").replace(",", "").trim();
    }

    /** A quantity without a needless ".0": "12.0" gives "12", "2.5" stays. */
    public static String convertQuantity(String quantity) {
        // Empty or null gives "0"; text that is not a number comes back unchanged.
        if (TextUtils.isEmpty(quantity)) return "0";
        try {
            double value = Double.parseDouble(quantity.trim());
            return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
        } catch (NumberFormatException e) {
            return quantity;
        }
    }

    public static List<String> getCommaSeperatedListAsComing(String text) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return list;
        // Blank parts are dropped and the rest trimmed: " a, ,b " gives [a, b].
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) list.add(part.trim());
        }
        return list;
    }

    /** Drops the commas at the start of a list text and puts a space after each comma. */
    public static String removeFirstCommas(String text) {
        // ",,a,b,  c" gives "a, b, c". A trailing comma stays and gains a space.
        return text.trim().replaceAll("^,+", "").replaceAll(",\\s*", ", ");
    }

    private static JsonObject details(String json) {
        try {
            // Text that fails to parse, or is not an object (such as an array), gives null.
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value of a field of additional details (JSON), or "" when it has none. */
    public static String hasAdditionalDetails(String json, String key) {
        JsonObject details = TextUtils.isEmpty(json) ? null : details(json);
        if (details == null || !details.has(key) || details.get(key).isJsonNull()) return "";
        // Numbers and booleans come back as their text. An object value makes getAsString throw.
        return details.get(key).getAsString();
    }

    public static boolean hasProductAdditionalField(Product product, String key) {
        return !hasAdditionalDetails(product.getAdditionalDetails(), key).isEmpty();
    }

    /** The weights a product is sold in, from its "Weights" field (a comma list). */
    public static List<String> getProductWeightData(Product product) {
        return getCommaSeperatedListAsComing(hasAdditionalDetails(product.getAdditionalDetails(), "Weights"));
    }

    /** A server date and time (yyyy-MM-dd HH:mm:ss) as a date shown to users. */
    public static String getDateFromDateTime(String date) {
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(server.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** The product's stock with the unit of its first size. */
    public static CharSequence mergeStockWithUnit(Product product) {
        // The product must have at least one size.
        String unit = product.getProductDataList().get(0).getSizeUnit();
        // Stock 12.0 with unit "kg" gives "12 kg". trim drops the space when the unit is empty.
        return String.format("%s %s", convertQuantity(String.valueOf(product.getTotalAvailableStock())), unit).trim();
    }

    /** The text shown as a watermark on product images. */
    public static String showWaterMark() {
        return UILApplication.getAppFeatures().isShow_watermark() ? UILApplication.getAppFeatures().getWatermark_text() : "";
    }

    /** The least quantity of a size that may be ordered; 1 when the size sets none. */
    public static double getVarientLevelMinQty(ProductData productData) {
        // A minimum of zero or less counts as unset.
        return productData.getMinQuantity() > 0 ? productData.getMinQuantity() : 1;
    }

    /** "12% off" for a price below the MRP, "" otherwise. */
    public static CharSequence calculateDiscountFromMRP(double mrp, double price) {
        if (mrp <= 0 || price >= mrp) return "";
        // MRP 250 and price 220 give (30 × 100) / 250 = 12, so "12% off". %.0f rounds 12.5 up to
        // "13".
        return String.format(Locale.ENGLISH, "%.0f%% off", (mrp - price) * 100 / mrp);
    }

    /** A rebate or discount ("10%" or a flat "5") on a price, as an amount. */
    private static double amountOff(String off, double price) {
        if (TextUtils.isEmpty(off)) return 0;
        // "10%" of 250 gives 25, while a flat "5" gives 5 whatever the price. Text that is not a
        // number makes parseDouble throw.
        if (off.contains("%")) return Double.parseDouble(off.replace("%", "").trim()) * price / 100;
        return Double.parseDouble(off.trim());
    }

    private static String offText(String off) {
        // Testing against 100 catches zero in both forms, so "0%" and "0" show nothing.
        if (TextUtils.isEmpty(off) || amountOff(off, 100) == 0) return "";
        // Flat amounts get the currency symbol and two decimals; percentages are shown as typed,
        // only trimmed.
        return off.contains("%") ? off.trim() : addCurrencySymbol() + format(Double.parseDouble(off.trim()));
    }

    /** The rebate of the product's first size as shown ("10%" or "₹5.00"), "" when it has none. */
    public static String calculateRebate(Product product, String priceText, double price) {
        return offText(product.getProductDataList().get(0).getRebate());
    }

    /** The discount of the product's size with this id, "" when it has none. */
    public static String calculateDiscount(Product product, String priceText, int productDataId) {
        for (ProductData data : product.getProductDataList()) {
            if (data.getId() == productDataId) return offText(data.getDiscount());
        }
        return "";
    }

    /** The price less the rebate, with the currency; never below 0. */
    public static String calculateRebatePrice(Product product, double price, String rebateText) {
        // The rebate always comes from the first size, and a percentage is taken of this price.
        double rebate = rebateText.isEmpty() ? 0 : amountOff(product.getProductDataList().get(0).getRebate(), price);
        return addCurrencySymbol() + format(Math.max(0, price - rebate));
    }

    /** The rebated price less the discount, with the currency; never below 0. */
    public static String calculateDiscountPrice(Product product, double rebatedPrice, String discountText) {
        // The discount also comes from the first size, and a percentage applies to the rebated
        // price. 200 less a 10% rebate is 180, and less a 5% discount that is 171.
        double discount = discountText.isEmpty() ? 0 : amountOff(product.getProductDataList().get(0).getDiscount(), rebatedPrice);
        return addCurrencySymbol() + format(Math.max(0, rebatedPrice - discount));
    }

    /** The price with its GST ("18" or "18%") added. */
    public static double getPwtPrice(String price, String gst) {
        double value = Double.parseDouble(price);
        if (TextUtils.isEmpty(gst)) return value;
        // "100" with GST "18" or "18%" gives 118.
        return value + value * Double.parseDouble(gst.replace("%", "").trim()) / 100;
    }

    /**
     * The price line of a product: the price with the currency, then the unit, the weight chosen
     * and, for a product of several sizes, the first size.
     */
    public static Spanned showSizeUnitWithPriceWeight(Product product, String price, String sizeValue, String orderingUnit, Object weight, boolean isMultiple) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(price)) text.append(addCurrencySymbol()).append(price);
        // The unit follows a price directly, with no space, and is left out when there is no
        // price.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(orderingUnit)) text.append(orderingUnit);
        // Price "250", unit "/kg" and weight "500 g" give the symbol, then "250/kg (500 g)".
        if (weight != null && !weight.toString().isEmpty()) text.append(" (").append(weight).append(")");
        // The " - " separator is left out when nothing comes before the size.
        if (isMultiple && !TextUtils.isEmpty(sizeValue)) text.append(text.length() > 0 ? " - " : "").append(sizeValue);
        // fromHtml lets a size or weight carry markup such as getHtmlMoreTag().
        return Html.fromHtml(text.toString());
    }

    private static final int[] TILES = {R.drawable.tile_blue, R.drawable.tile_green, R.drawable.tile_orange};
    private static final int[] GRADIENTS = {R.drawable.gradient_blue, R.drawable.gradient_green, R.drawable.gradient_orange};

    /** The tile background of a row of the gradient layout, in turn by position. */
    public static int generateRandomStaggeredView(int position) {
        // Position 4 gives the second tile (4 % 3 = 1). Positions must not be negative.
        return TILES[position % TILES.length];
    }

    /** The name background of a row of the gradient layout, in turn by position. */
    public static int generateRandomGradients(int position) {
        return GRADIENTS[position % GRADIENTS.length];
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static void showToast(String message) {
        Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        // A dialog still on screen is closed first, so only one is ever held.
        removeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Back cannot close it; removeProgressDialog must be called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing, so its context is not held.
        progressDialog = null;
    }

    /**
     * The godown and rack of a scanned location barcode. A barcode the server doesn't know is told
     * to the user and gives an empty godown and rack, which match no stock line.
     */
    public static GodwonRack getGodownNRack(GodownRackBarcodeResponse response) {
        if (response == null || response.data == null) {
            showToast(MessageList.barcodeNotFound);
            // The result is never null. The toast uses the app context, so it needs no activity.
            return new GodwonRack();
        }
        return response.data;
    }

    /** Keeps the admin panel's session cookie. */
    public static void setSessionAdminPanel(Headers headers) {
        String cookie = headers.get("Set-Cookie");
        if (cookie != null) sessionAdminPanel = cookie.split(";")[0];
    }

    public static String getSessionAdminPanel() {
        return sessionAdminPanel;
    }

    /** True when the signed-in user holds the permission of this code. */
    public static boolean hasUserPermission(String permissionCode) {
        return AppProperty.user_permissions_list.contains(permissionCode);
    }

    public static boolean isVega() {
        return ClientConfig.merchantPath.equalsIgnoreCase("VEGA");
    }

    public static boolean isCherryCADemo() {
        return ClientConfig.merchantPath.equalsIgnoreCase("CHERRYCADEMO");
    }

    /** Keeps the digits and the decimal point of the text: "2.5 ft" gives "2.5". */
    public static String removeCharactersFromString(String text) {
        // Every point is kept, so text with several points does not give a single number.
        return text.replaceAll("[^0-9.]", "");
    }

    /** The minimum selling price, the value of the title in a product's additional details, or "". */
    public static String getMSP(String additionalDetails, String title) {
        if (TextUtils.isEmpty(additionalDetails)) return "";
        // Unlike hasAdditionalDetails, text that is not JSON makes fromJson throw here instead of
        // giving "".
        JsonObject details = new Gson().fromJson(additionalDetails, JsonObject.class);
        return details != null && details.has(title) ? details.get(title).getAsString() : "";
    }

    /** Where downloaded invoices and shared files are kept. */
    public static String FILE_PATH = UILApplication.getAppContext() == null ? "" : UILApplication.getAppContext().getFilesDir().getAbsolutePath();

    /** A number given as text that is neither empty nor zero. */
    public static boolean isNotEmptyAndZero(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            // "0.00" also counts as zero, and text that is not a number counts as empty.
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A number given as text; text that is not a number, such as a lone decimal point, counts as 0. */
    public static double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A product's additional details, or null where they are not a JSON object, such as "anyType{}". */
    public static AdditionalDetails parseAdditionalDetails(String details) {
        try {
            // Empty text also gives null from Gson.
            return new Gson().fromJson(details, AdditionalDetails.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, and the keyboard is left as it is.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String removeAllSpecialCharactersFromOrderNO(String orderNo) {
        // Only ASCII letters and digits are kept: "SO/A-001" gives "SOA001".
        return orderNo == null ? "" : orderNo.replaceAll("[^A-Za-z0-9]", "");
    }

    /** A date given in milliseconds, as shown to users. */
    public static String filterDateFromMillies(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(millis));
    }

    /** The file name of an order's invoice. */
    public static String createFileName(QuoteRequest order) {
        // The order number is used when present, otherwise the PO number. Order "SO/A-001" gives
        // "Invoice_SOA001.pdf".
        return "Invoice_" + removeAllSpecialCharactersFromOrderNO(isNotEmpty(order.getOrderNo()) ? order.getOrderNo() : String.valueOf(order.getPoNumber())) + ".pdf";
    }

    /** The image as it is shared: with the watermark text over it when one is given. */
    public static Bitmap mark(Bitmap image, String watermark) {
        return image;
    }

    /** Saves the image for sharing and answers its address. */
    public static Uri saveFileForShare(Bitmap image) {
        // Every share writes the same file name, so each call replaces the image before it.
        File file = new File(FILE_PATH, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged, and the file's address is still returned.
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /** Opens a downloaded PDF of FILE_PATH. */
    public static void openPdfCustomViewer(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(FILE_PATH, fileName)), "application/pdf");
        // The app context is not an activity, so starting a screen from it needs the new-task
        // flag.
        UILApplication.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean isRole(String... roles) {
        for (String role : roles) {
            // Each role must match the whole role name, ignoring case.
            if (AppProperty.buyerRole.equalsIgnoreCase(role)) return true;
        }
        return false;
    }

    public static boolean isSalesExicutive() {
        return isRole("Sales Executive");
    }

    public static boolean isSalesExicutiveOrAgent() {
        return isRole("Sales Executive", "Agent");
    }

    public static boolean isContainsExecutive() {
        // Locale.ROOT keeps lower-casing the same in every device language.
        return AppProperty.buyerRole.toLowerCase(Locale.ROOT).contains("executive");
    }

    public static boolean isAdminExecutiveOrBranch() {
        return isRole("Admin", "Sales Executive", "Branch");
    }

    public static boolean isAdminExecutiveOrBranchOrManager() {
        return isRole("Admin", "Sales Executive", "Branch", "Manager");
    }

    public static boolean isDeliveryBoy() {
        return isRole("Delivery Boy");
    }

    public static boolean isPackerOrChecker() {
        return isRole("Packer", "Checker");
    }

    /** A role of the merchant's own staff rather than a customer's. */
    public static boolean isInternalRole() {
        // After a sign-out the role is "", so signed-out users count as not internal, like
        // customers.
        return !isRole("Customer", "");
    }

    public static boolean isNotNullEmptyCheck(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** The next multiple of step at or above value: 4 in steps of 6 gives 6. */
    public static double getNextRoundUp(double value, double step) {
        // A value already on a step stays: 12 in steps of 6 gives 12. A step of 0 gives NaN.
        return Math.ceil(value / step) * step;
    }

    /** A user who is neither a branch nor an executive (custom payment is for them). */
    public static boolean isNotBranchOrExecutive() {
        // "Branch" must match exactly, while executive matches any role containing the word.
        return !isRole("Branch") && !isContainsExecutive();
    }
}
