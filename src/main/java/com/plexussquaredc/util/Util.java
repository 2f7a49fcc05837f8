package com.plexussquaredc.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Headers;

/**
 * Helpers shared by the whole app.
 */
public class Util {

    private static String session = "";
    private static Dialog progressDialog;

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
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

    public static boolean isMahilaPasand() {
        return ClientConfig.merchantPath.equalsIgnoreCase("MAHILAPASAND");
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

    public static void showToast(String message) {
        Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        removeProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.setContentView(new ProgressBar(context));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    /** True when the signed-in user holds the permission of this code. */
    public static boolean hasUserPermission(String permissionCode) {
        return AppProperty.user_permissions_list.contains(permissionCode);
    }

    public static boolean hasFeatureShow(String featureName) {
        return AppProperty.show_features_list.contains(featureName);
    }

    public static boolean isVega() {
        return ClientConfig.merchantPath.equalsIgnoreCase("VEGA");
    }

    public static boolean isCherryCADemo() {
        return ClientConfig.merchantPath.equalsIgnoreCase("CHERRYCADEMO");
    }

    public static String addCurrencySymbol() {
        return "\u20B9";
    }

    /** Money with two decimals: 1234.5 gives "1234.50". */
    public static String format(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /** The price with its GST added: 100 at GST "18" gives 118. */
    public static double getPwtPrice(String price, String gst) {
        double gstPercent = isNotEmpty(gst) ? Double.parseDouble(gst.replace("%", "").trim()) : 0;
        return Double.parseDouble(price) * (100 + gstPercent) / 100;
    }

    /** A quantity without a zero fraction: "3.0" gives "3", "2.5" stays "2.5". */
    public static String convertQuantity(String quantity) {
        double value = Double.parseDouble(quantity);
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** Keeps the digits and the decimal point of the text: "2.5 ft" gives "2.5". */
    public static String removeCharactersFromString(String text) {
        return text.replaceAll("[^0-9.]", "");
    }

    /** Drops empty items from a comma list: ",A1,,B2," gives "A1,B2". */
    public static String removeCommas(String text) {
        return text.replaceAll(",{2,}", ",").replaceAll("^,|,$", "");
    }

    /** The minimum selling price, the value of the title in a product's additional details, or "". */
    public static String getMSP(String additionalDetails, String title) {
        if (TextUtils.isEmpty(additionalDetails)) return "";
        JsonObject details = new Gson().fromJson(additionalDetails, JsonObject.class);
        return details != null && details.has(title) ? details.get(title).getAsString() : "";
    }

    public static GodwonRack getGodownNRack(GodownRackBarcodeResponse response) {
        return response.data;
    }
}
