/*
 * Reports whether location can be found, and opens the system location settings. The settings
 * result comes back to the activity's onActivityResult.
 */
package com.pellaro.digitalcatalogue.updated.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.pellaro.dclist.Constants;

/**
 * Tells whether the device's location services are on, and asks the user to turn them on.
 */
public class LocationSettingsChecker {

    private final Activity mActivity;

    private LocationSettingsChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns a new checker on every call; nothing is shared between instances.
     */
    public static LocationSettingsChecker getInstance(Activity activity) {
        return new LocationSettingsChecker(activity);
    }

    public boolean areLocationServicesEnabled() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider is enough; a missing LocationManager counts as
        // off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void checkLocationSettings() {
        // The user may close the settings without changing anything, so call
        // areLocationServicesEnabled again after the result arrives.
        mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Constants.PERMISSION_LOCATION_SETTINGS);
    }
}
