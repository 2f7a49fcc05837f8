package com.pellaro.digitalcatalogue;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: each is told the outcome of the permissions it asks for.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void grandPermission(int requestCode, boolean granted);
}
