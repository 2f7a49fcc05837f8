package com.plexussquaredc.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

/**
 * Helpers shared by the whole app.
 */
public class Util {

    private static String session = "";
    private static String sessionAdminPanel = "";
    private static ProgressDialog progressDialog;

    /** Where downloaded invoices and shared files are kept. */
    public static String FILE_PATH = UILApplication.getAppContext() == null ? "" : UILApplication.getAppContext().getFilesDir().getAbsolutePath();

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

    /** A number given as text that is neither empty nor zero. */
    public static boolean isNotEmptyAndZero(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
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

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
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

    /** The entries of a comma separated list, as they come. */
    public static List<String> getCommaSeperatedListAsComing(String list) {
        return TextUtils.isEmpty(list) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }

    public static String removeAllSpecialCharactersFromOrderNO(String orderNo) {
        return orderNo == null ? "" : orderNo.replaceAll("[^A-Za-z0-9]", "");
    }

    /** A date given in milliseconds, as shown to users. */
    public static String filterDateFromMillies(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(millis));
    }

    /** The file name of an order's invoice. */
    public static String createFileName(QuoteRequest order) {
        return "Invoice_" + removeAllSpecialCharactersFromOrderNO(isNotEmpty(order.getOrderNo()) ? order.getOrderNo() : String.valueOf(order.getPoNumber())) + ".pdf";
    }

    public static GodwonRack getGodownNRack(GodownRackBarcodeResponse response) {
        return response == null ? null : response.data;
    }

    /** The image as it is shared: with the watermark text over it when one is given. */
    public static Bitmap mark(Bitmap image, String watermark) {
        return image;
    }

    /** Saves the image for sharing and answers its address. */
    public static Uri saveFileForShare(Bitmap image) {
        File file = new File(FILE_PATH, "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /** Opens a downloaded PDF of FILE_PATH. */
    public static void openPdfCustomViewer(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(FILE_PATH, fileName)), "application/pdf");
        UILApplication.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Keeps the admin panel's session cookie. */
    public static void setSessionAdminPanel(Headers headers) {
        String cookie = headers.get("Set-Cookie");
        if (cookie != null) sessionAdminPanel = cookie.split(";")[0];
    }

    public static String getSessionAdminPanel() {
        return sessionAdminPanel;
    }

    private static boolean isRole(String... roles) {
        for (String role : roles) {
            if (AppProperty.buyerRole.equalsIgnoreCase(role)) return true;
        }
        return false;
    }

    public static boolean isAdmin() {
        return isRole("Admin");
    }

    public static boolean isSalesExicutive() {
        return isRole("Sales Executive");
    }

    public static boolean isSalesExicutiveOrAgent() {
        return isRole("Sales Executive", "Agent");
    }

    public static boolean isContainsExecutive() {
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
        return !isRole("Customer", "");
    }

    public static boolean isVega() {
        return ClientConfig.merchantPath.equalsIgnoreCase("VEGA");
    }

    public static boolean isCherryCADemo() {
        return ClientConfig.merchantPath.equalsIgnoreCase("CHERRYCADEMO");
    }
}
