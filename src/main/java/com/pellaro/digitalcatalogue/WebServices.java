package com.pellaro.digitalcatalogue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.plexussquaredc.util.HttpConnector;
import com.plexussquaredc.util.Util;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import com.pellaro.dclist.QuoteRequest;

/**
 * The app's helpers for the device and its views, and its calls to the web services.
 */
public class WebServices {

    /**
     * getActiveNetworkInfo is null when no network is active. A network that is present but not
     * connected also answers false.
     */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) UILApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Gives every text under the view the app's font (AppProperty.fontStyle). */
    public void setFont(View view) {
        // The font is read from the assets on each call. The ViewGroup overload reuses this one
        // Typeface for the whole tree.
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), AppProperty.fontStyle);
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(font);
        } else if (view instanceof ViewGroup) {
            setFont((ViewGroup) view, font);
        }
    }

    /** Gives every text under the view group the typeface. */
    public void setFont(ViewGroup group, Typeface font) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(font);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child, font);
            }
        }
    }

    /** Shows a message on the view's screen, or as a toast when no view is given. */
    public void displayMessage(View view, String message, int duration) {
        if (view != null) {
            // A duration above 1 means long and anything else means short. For example, 0 and 1
            // give short and 2 gives long.
            Snackbar.make(view, message, duration > 1 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UILApplication.getAppContext(), message, duration > 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the app in the recent tasks with its name in the client's colour. */
    public void setTaskIconAndColor(Activity activity) {
        activity.setTaskDescription(new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name), null, ContextCompat.getColor(activity, R.color.colorPrimary)));
    }

    private String serviceUrl(String service) {
        // The service string carries its own query. For example, "ForgotPassword?loginId=x" gives
        // host + merchantPath + "/ForgotPassword?loginId=x".
        return ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/" + service;
    }

    private static String encode(String value) throws IOException {
        // null is sent as an empty value. This is form encoding, so "a b&c" becomes "a+b%26c".
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /**
     * Answers whether the service reported success. A failed connection sets
     * AppProperty.socketException and answers false.
     */
    private boolean succeeded(String url) {
        // Cleared first so that a flag left over from an earlier call is not read as this call's
        // failure.
        AppProperty.socketException = false;
        try {
            CommonResponse response = new Gson().fromJson(new HttpConnector().sendGet(url), CommonResponse.class);
            return response != null && "success".equalsIgnoreCase(response.getStatus());
        } catch (IOException e) {
            AppProperty.socketException = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Asks the server to send a new password to the user of AppProperty.loginId. */
    public boolean forgotPassword() {
        try {
            return succeeded(serviceUrl("ForgotPassword?loginId=" + encode(AppProperty.loginId)));
        } catch (IOException e) {
            return false;
        }
    }

    /** Asks the server to send a one-time password to the user of AppProperty.loginId. */
    public boolean loginWithOtp() {
        try {
            return succeeded(serviceUrl("LoginWithOtp?loginId=" + encode(AppProperty.loginId)));
        } catch (IOException e) {
            return false;
        }
    }

    /** Changes the password of AppProperty.loginId: 1 when it is changed, 0 when it is refused. */
    public int changePasswordRequest() throws Exception {
        // Each value is encoded so that "&" or "=" in a password cannot split the body into extra
        // fields.
        String answer = new HttpConnector().sendPost(serviceUrl("ChangePassword"),
                "loginId=" + encode(AppProperty.loginId) + "&oldPassword=" + encode(AppProperty.oldPassword)
                        + "&newPassword=" + encode(AppProperty.newPassword));
        CommonResponse response = new Gson().fromJson(answer, CommonResponse.class);
        // Any status other than success gives 0. Connection and parse errors are thrown to the
        // caller.
        return "success".equalsIgnoreCase(response.getStatus()) ? 1 : 0;
    }

    /** True when the server publishes a newer version than this build. */
    public Boolean getLatestAppVersion() throws Exception {
        String answer = new HttpConnector().sendGet(APIClient.CONFIG_BASE_URL + "getLatestVersion?merchant=" + encode(ClientConfig.merchantPath));
        CommonResponse response = new Gson().fromJson(answer, CommonResponse.class);
        // The message carries the server's version code. For example, "42" against a build of 41
        // gives true. It is parsed only after a success status, and a non-numeric message throws.
        return "success".equalsIgnoreCase(response.getStatus()) && Integer.parseInt(response.getMessage()) > Util.getVersionCode();
    }

    /**
     * Loads the products of a category ("" for all) whose name or code holds the text, in the
     * order of the sort field, into Constants.productsToDisplay and their sizes into
     * Constants.productData. False when the server could not be reached or refused.
     */
    public boolean getAllProductsBySearch(String category, String text, String sort) {
        // Cleared first, as in succeeded.
        AppProperty.socketException = false;
        try {
            String answer = new HttpConnector().sendGet(serviceUrl("GetAllProductsBySearch?category=" + encode(category)
                    + "&text=" + encode(text) + "&sort=" + encode(sort)));
            JsonObject response = new Gson().fromJson(answer, JsonObject.class);
            // A refusal returns before the lists are cleared, so the previous results stay on
            // display.
            if (!"success".equalsIgnoreCase(response.get("status").getAsString())) return false;
            ArrayList<Product> products = new Gson().fromJson(response.get("data"), new TypeToken<ArrayList<Product>>() {
            }.getType());
            // Both lists are cleared only after the answer has parsed, and they are refilled
            // together so they describe the same products.
            Constants.productsToDisplay.clear();
            Constants.productData.clear();
            for (Product product : products) {
                Constants.productsToDisplay.add(product);
                // Each product's sizes are stored as a copy under its id. A repeated id keeps the
                // last product's sizes, while productsToDisplay lists both products.
                Constants.productData.put(product.getProductId(), new ArrayList<>(product.getProductDataList()));
            }
            return true;
        } catch (IOException e) {
            AppProperty.socketException = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isInternetOn() {
        return isOnline();
    }


    /**
     * The next page of the user's orders of the status ("All" for every status), in the order
     * list's sort and day filter. The page starts at AppProperty.currentCounter, which it advances;
     * AppProperty.hasMoreData tells whether a full page came. Null when the server can't be had.
     */
    public ArrayList<QuoteRequest> getQuoteRequests(String status, int userId) {
        // The status and userId values are encoded in quoteRequests.
        return quoteRequests("GetQuoteRequests", "status=" + status + "&userId=" + userId);
    }

    /** The next page of the orders of the branch of the user, as getQuoteRequests. */
    public ArrayList<QuoteRequest> getQuoteRequestsForBranch(String status, int userId) {
        return quoteRequests("GetQuoteRequestsForBranch", "status=" + status + "&userId=" + userId);
    }

    /** The next page of the pending orders of the user's sub-users ("" for every status). */
    public ArrayList<QuoteRequest> getQuoteRequestsForPendingOrdersofSubUsers(int userId, String status) {
        return quoteRequests("GetQuoteRequestsForPendingOrdersofSubUsers", "status=" + status + "&userId=" + userId);
    }

    private ArrayList<QuoteRequest> quoteRequests(String service, String query) {
        try {
            // The query is split on "&" before encoding, so no value here may contain "&". For
            // example, "status=All&userId=7&start=0&limit=20&…" becomes
            // "GetQuoteRequests?status=All&userId=7&start=0&limit=20&…&".
            String[] pairs = (query + "&start=" + AppProperty.currentCounter + "&limit=" + AppProperty.limitForDataSize
                    + "&sortBy=" + AppProperty.orderSortBy + "&sortType=" + AppProperty.orderSortType
                    + "&day=" + AppProperty.dayFilter).split("&");
            StringBuilder url = new StringBuilder(service).append('?');
            for (String pair : pairs) {
                int at = pair.indexOf('=');
                // Only the part after the first "=" is encoded; the names are passed as they are.
                url.append(pair, 0, at + 1).append(encode(pair.substring(at + 1))).append('&');
            }
            JsonObject answer = new Gson().fromJson(new HttpConnector().sendGet(serviceUrl(url.toString())), JsonObject.class);
            // A refusal returns null with the counter untouched.
            if (!"success".equalsIgnoreCase(answer.get("status").getAsString())) return null;
            ArrayList<QuoteRequest> orders = new Gson().fromJson(answer.get("data"), new TypeToken<ArrayList<QuoteRequest>>() {
            }.getType());
            // The page is advanced by the count received, so the next call starts after it. For
            // example, with start 0 and limit 20, 20 orders give counter 20 and more data; 7
            // orders give counter 27 and no more.
            AppProperty.currentCounter += orders.size();
            AppProperty.hasMoreData = orders.size() >= AppProperty.limitForDataSize;
            return orders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One order of the user with all its details, or null. */
    public QuoteRequest getQuoteDetails(int quoteId, int userId) {
        try {
            JsonObject answer = new Gson().fromJson(new HttpConnector().sendGet(
                    serviceUrl("GetQuoteDetails?quoteId=" + quoteId + "&userId=" + userId)), JsonObject.class);
            if (!"success".equalsIgnoreCase(answer.get("status").getAsString())) return null;
            return new Gson().fromJson(answer.get("data"), QuoteRequest.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Cancels the order of AppProperty.selQuoteId: the server's answer ("true", or "false|..|why"). */
    public String cancelOrder() {
        return orderAction("CancelOrder");
    }

    /** Deletes the order of AppProperty.selQuoteId: the server's answer as cancelOrder's. */
    public String deleteOrder() {
        return orderAction("DeleteOrder");
    }

    private String orderAction(String service) {
        try {
            // The server's answer is returned raw for the caller to read; any failure gives null.
            return new HttpConnector().sendGet(serviceUrl(service + "?quoteId=" + AppProperty.selQuoteId
                    + "&userId=" + AppProperty.buyerUserID));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }}
