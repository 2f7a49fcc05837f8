package com.plexussquaredc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Date;
import java.util.Locale;

import okhttp3.Headers;

/**
 * Helpers shared by the whole app.
 */
public class Util {

    private static String session = "";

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
            imei = String.valueOf(System.currentTimeMillis());
            PreferenceManager.setPreference(context, "imei", imei);
        }
        return Long.parseLong(imei);
    }

    /** Makes the signed-in buyer of a login response the app's buyer; null signs the buyer out. */
    public static void setLoginData(ValidateResponse response, String password) {
        Data data = response != null ? response.getData() : null;
        if (data == null) {
            AppProperty.buyerUserID = 0;
            AppProperty.buyerstatus = "";
            AppProperty.buyerName = "";
            AppProperty.buyercompanyName = "";
            AppProperty.buyerphone = "";
            AppProperty.buyerRole = "";
            return;
        }
        AppProperty.buyerUserID = Integer.parseInt(data.getUserId());
        AppProperty.buyerstatus = data.getStatus();
        AppProperty.buyerName = data.getDisplayName();
        AppProperty.buyercompanyName = data.getCompanyName();
        AppProperty.buyerphone = data.getMobile();
        AppProperty.buyerRole = data.getRole();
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
        if (cookie != null) session = cookie.split(";")[0];
    }

    public static String getSession() {
        return session;
    }

    public static boolean isSalesExicutiveOrAgentContainExecutive() {
        return AppProperty.buyerRole.equalsIgnoreCase("Sales Executive")
                || AppProperty.buyerRole.equalsIgnoreCase("Agent")
                || AppProperty.buyerRole.toLowerCase(Locale.ROOT).contains("executive");
    }

    public static boolean isAdmin() {
        return AppProperty.buyerRole.equalsIgnoreCase("Admin");
    }

    /** Drops repeated commas and the commas that begin or end the text or one of its lines. */
    public static String removeCommas(String text) {
        return text.replaceAll(",+", ",").replaceAll(",\\s*(\n|$)", "$1").replaceAll("(^|\n)\\s*,", "$1").trim();
    }

    public static boolean isMahilaPasand() {
        return ClientConfig.merchantPath.equalsIgnoreCase("MAHILAPASAND");
    }

    /** An amount with two decimals, as shown and as typed back (no grouping). */
    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String addCurrencySymbol() {
        return "\u20B9";
    }

    /** Today in the pattern's form. */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** Forgets every cookie of the app's web views. */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** An order date as the server sends it (yyyy-MM-dd HH:mm:ss) in the form shown to users. */
    public static String orderDateToISD(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(server.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** The order of the quote cart: its lines, or the ordered products when it has none. */
    public static String getOrderData(int quoteId, double shippingCharges, CreateQuoteData quote, ArrayList<?> items, HashMap<Integer, ?> orderedCart) {
        Collection<?> lines = items.isEmpty() ? orderedCart.values() : items;
        return orderJson(quoteId, shippingCharges, quote, null, new Gson().toJsonTree(lines));
    }

    /** The sales order of the form's sales cart. */
    public static String getOrderDataSales(int quoteId, double shippingCharges, CreateQuoteData quote) {
        return formOrderJson(quoteId, shippingCharges, quote, "sales", FormDataCollectionActivity.soCart);
    }

    /** A "no order" visit: the selected order status and voucher type, and no lines. */
    public static String getOrderDataSalesNoOrder(int quoteId, double shippingCharges, CreateQuoteData quote) {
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
        for (CreateQuoteData entry : cart.values()) quote.getOrderItems().addAll(entry.getOrderItems());
        return orderJson(quoteId, shippingCharges, quote, formType, null);
    }

    private static String orderJson(int quoteId, double shippingCharges, CreateQuoteData quote, String formType, JsonElement lines) {
        quote.setQuoteId(quoteId);
        quote.setUserId(AppProperty.buyerUserID);
        quote.setShippingCharges(shippingCharges);
        quote.setFormType(formType);
        quote.setOrderStatus(AppProperty.selected_order_status);
        quote.setVoucherType(AppProperty.selected_voucherType);
        JsonObject json = new Gson().toJsonTree(quote).getAsJsonObject();
        if (lines != null) json.add("orderItems", lines);
        return json.toString();
    }
}
