package com.pellaro.digitalcatalogue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.plexussquaredc.util.Util;

/**
 * The base of the app's screens: its web services, permission requests and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected WebServices webServices = new WebServices();

    protected abstract void grandPermission(int requestCode, boolean granted);

    public boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        grandPermission(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /** Gives the button the app's theme colour. */
    public void setThemeBackground(Button button) {
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.app_theme));
    }

    public void showToast(String message) {
        Util.showToast(message);
    }
}
