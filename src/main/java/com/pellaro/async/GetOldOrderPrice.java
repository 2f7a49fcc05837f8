package com.pellaro.async;

import android.os.Handler;
import android.os.Looper;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.listner.ActionResult;
import com.plexussquaredc.util.HttpConnector;

import java.net.URLEncoder;

/**
 * Fetches the price a customer last ordered a product data row at; execute(customerId, pdId,
 * priceType). The result gets the server's answer text, or "" when the call fails.
 */
public class GetOldOrderPrice {

    private final ActionResult actionResult;

    public GetOldOrderPrice(ActionResult actionResult) {
        this.actionResult = actionResult;
    }

    public void execute(String customerId, String pdId, String priceType) {
        Handler main = new Handler(Looper.getMainLooper());
        // The request runs on a separate thread because Android refuses network work on the main
        // thread.
        new Thread(() -> {
            String answer;
            try {
                // Each value is URL-encoded, and a null price type is sent as empty. A null
                // customerId or pdId throws inside the try and gives "".
                answer = new HttpConnector().sendGet(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath
                        + "/GetOldOrderPrice?customerId=" + URLEncoder.encode(customerId, "UTF-8")
                        + "&pdId=" + URLEncoder.encode(pdId, "UTF-8")
                        + "&priceType=" + URLEncoder.encode(priceType == null ? "" : priceType, "UTF-8"));
            } catch (Exception e) {
                answer = "";
            }
            // A copy is needed because the lambda can only capture an effectively final variable.
            String result = answer;
            // The result is posted back, so onResult runs on the main thread.
            main.post(() -> actionResult.onResult(result));
        }).start();
    }
}
