package com.pellaro.digitalcatalogue.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's web services. CONFIG_BASE_URL, the config (licence)
 * service, is a setting, which a run may point at another server.
 */
public class APIClient {

    public static String CONFIG_BASE_URL = "https://web.service-host.example/ServiceAPI/";

    public static Retrofit getClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Callbacks run on the main thread, as Retrofit's Android platform has them.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** The client of the web panel's servlets, on the same host. */
    public static Retrofit getClientServlet(String baseUrl) {
        return getClient(baseUrl);
    }
}
