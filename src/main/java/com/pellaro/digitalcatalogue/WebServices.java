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

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.plexussquaredc.util.HttpConnector;
import com.plexussquaredc.util.Util;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * The app's helpers for the device and its views, and its calls to the web services.
 */
public class WebServices {

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) UILApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Gives every text under the view group the app's font. */
    public void setFont(ViewGroup group) {
        setFont(group, Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle));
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

    /** Shows the message to the user for the toast duration given. */
    public void displayMessage(View anchor, String message, int duration) {
        Toast.makeText(UILApplication.getAppContext(), message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the app in the recent tasks with its name in the client's colour. */
    public void setTaskIconAndColor(Activity activity) {
        activity.setTaskDescription(new ActivityManager.TaskDescription(
                activity.getString(R.string.app_name), null, ContextCompat.getColor(activity, R.color.colorPrimary)));
    }

    private String serviceUrl(String service) {
        return ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/" + service;
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /**
     * Answers whether the service reported success. A failed connection sets
     * AppProperty.socketException and answers false.
     */
    private boolean succeeded(String url) {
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
        String answer = new HttpConnector().sendPost(serviceUrl("ChangePassword"),
                "loginId=" + encode(AppProperty.loginId) + "&oldPassword=" + encode(AppProperty.oldPassword)
                        + "&newPassword=" + encode(AppProperty.newPassword));
        CommonResponse response = new Gson().fromJson(answer, CommonResponse.class);
        return "success".equalsIgnoreCase(response.getStatus()) ? 1 : 0;
    }

    /** True when the server publishes a newer version than this build. */
    public Boolean getLatestAppVersion() throws Exception {
        String answer = new HttpConnector().sendGet(APIClient.CONFIG_BASE_URL + "getLatestVersion?merchant=" + encode(ClientConfig.merchantPath));
        CommonResponse response = new Gson().fromJson(answer, CommonResponse.class);
        return "success".equalsIgnoreCase(response.getStatus()) && Integer.parseInt(response.getMessage()) > Util.getVersionCode();
    }
}
