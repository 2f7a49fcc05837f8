package com.pellaro.digitalcatalogue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.plexussquaredc.util.Util;

/**
 * The base of the app's screens: its web services, messages and the theme of its buttons, and the
 * answer to a runtime permission request handed to grandPermission.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Each screen gets its own WebServices, created along with the activity object.
     */
    protected WebServices webServices = new WebServices();

    /** Told whether the permission asked for under this request code was granted. */
    protected abstract void grandPermission(int requestCode, boolean granted);

    /**
     * Returns true only if the permission is already granted. Otherwise it asks and returns false,
     * and the answer arrives later through grandPermission with the same requestCode, so the
     * caller must carry on from there.
     */
    public boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which happens when the request is interrupted, counts as denied. Only
        // the first entry is read, since checkPermission asks for one permission at a time.
        grandPermission(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /** Gives the view the app's theme colour. */
    public void setThemeBackground(View view) {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.app_theme));
    }

    public void showToast(String message) {
        Util.showToast(message);
    }

    public void displayToastSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayToastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
