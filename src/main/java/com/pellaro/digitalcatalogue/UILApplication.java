package com.pellaro.digitalcatalogue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.plexussquaredc.util.AppFeatures;

/**
 * The application: keeps the app context and the client's features for the rest of the app, and
 * gives WorkManager its configuration (no library manifest initialises it here).
 */
public class UILApplication extends Application implements Configuration.Provider {

    private static Context appContext;
    private static AppFeatures appFeatures = new AppFeatures();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppFeatures getAppFeatures() {
        return appFeatures;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
