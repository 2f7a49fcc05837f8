package com.pellaro.digitalcatalogue.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's web services; their callbacks come on the main thread,
 * as Retrofit's Android platform gives them (which it doesn't detect under Robolectric).
 * CONFIG_BASE_URL, the config (licence)
 * service, is a setting, which a run may point at another server.
 */
public class APIClient {

    public static String CONFIG_BASE_URL = "https://web.service-host.example/ServiceAPI/";

    /**
     * Each call builds a new OkHttpClient, so the clients share no connection pool.
     */
    public static Retrofit getClient(String baseUrl) {
        // A call fails if connecting takes over 30 s or if the server is silent for over 60 s
        // between reads.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Answers are handed to the main thread, as Retrofit does on Android by default.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** The client of the servlet (admin panel) services, which the session cookie is sent to. */
    public static Retrofit getClientServlet(String baseUrl) {
        return getClient(baseUrl);
    }
}
