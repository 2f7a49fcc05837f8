/*
 * Shared helpers: removing GST from a price, posting user feedback to the merchant's feedback
 * service, and showing the no-internet snackbar.
 */
package com.plexussquaredc.util;

import android.text.TextUtils;
import android.app.Activity;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Price helpers shared by the screens.
 */
public class CommonUtils {

    /** A price that includes GST ("18" or "18%") without it. */
    public static double deductGSTOnPriceDiscount(double price, String gst) {
        // An empty or null rate leaves the price as it is.
        if (TextUtils.isEmpty(gst)) return price;
        // Strips "%" and spaces, then divides out the tax: 118 with "18%" gives 118 × 100 / 118 =
        // 100. Text that is not a number throws NumberFormatException.
        return price * 100 / (100 + Double.parseDouble(gst.replace("%", "").trim()));
    }


    /** Sends the user's feedback to the merchant. */
    public static void sendfeedback(Activity activity, String message, boolean showResult, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("userId", AppProperty.buyerUserID);
        // The request is built against the merchant's base URL and sent with enqueue, so this
        // returns at once and the answer arrives later in the callbacks.
        APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class)
                .sendFeedback(body.toString()).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // Only a response with a body is shown, so an error status with no body
                        // shows nothing even when showResult is true.
                        if (showResult && response.body() != null) Util.showToast(response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        if (showResult) Util.showToast(MessageList.msgErrorinConn);
                    }
                });
    }

    public static void showSockerError(int type, View view) {
        Snackbar.make(view, MessageList.msgNoInternetConn, Snackbar.LENGTH_LONG).show();
    }}
