package com.pellaro.digitalcatalogue;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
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
