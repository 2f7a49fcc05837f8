package com.plexussquaredc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.MessageList;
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
    private static String sessionAdminPanel = "";
    private static ProgressDialog progressDialog;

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

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static void showToast(String message) {
        Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context) {
        removeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static String format(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String addCurrencySymbol() {
        return "\u20B9 ";
    }

    /** A quantity as text without a needless ".0". */
    public static String convertQuantity(String quantity) {
        return quantity != null && quantity.endsWith(".0") ? quantity.substring(0, quantity.length() - 2) : quantity;
    }

    /**
     * The godown and rack of a scanned location barcode. A barcode the server doesn't know is told
     * to the user and gives an empty godown and rack, which match no stock line.
     */
    public static GodwonRack getGodownNRack(GodownRackBarcodeResponse response) {
        if (response == null || response.data == null) {
            showToast(MessageList.barcodeNotFound);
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
}
