package com.pellaro.digitalcatalogue;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

/**
 * The base of the app's screens: its helpers, messages and the theme of its buttons, and the
 * answer to a runtime permission request handed to grandPermission.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected WebServices webServices = new WebServices();

    /** Told whether the permission asked for under this request code was granted. */
    protected abstract void grandPermission(int code, boolean isSuccess);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        grandPermission(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void setThemeBackground(View view) {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    public void displayToastSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void displayToastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
