/*
 * Shows a points summary inside a WebView by posting the stored login id and password as a form to
 * the configured site's loginvalidation.php page. Cookies, cache, history and SSL choices are
 * cleared first. The credentials come from user preferences and are URL-encoded, and an extra
 * location field set to pointsapp is sent with them.
 */
package com.pellaro.digitalcatalogue.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PointsSummaryActivity extends BaseActivity {

    private WebView mPointsWebView;
    private WebServices wsObj = new WebServices();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_summary);
        init();
    }


    private void init() {
        // Cookies are cleared before the post so the login does not reuse an earlier session; a
        // failure here is only logged.
        try {
            Util.clearCookies(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPointsWebView = findViewById(R.id.points_webview);

        mPointsWebView.getSettings().setJavaScriptEnabled(true);
        mPointsWebView.getSettings().setLoadWithOverviewMode(true);
        mPointsWebView.getSettings().setSupportZoom(true);
        mPointsWebView.getSettings().setDomStorageEnabled(false);

        mPointsWebView.clearCache(true);
        mPointsWebView.clearHistory();
        mPointsWebView.clearSslPreferences();

        String url = ClientConfig.weblink + "loginvalidation.php";
        String postData = null;
        try {
            // Each value is form-encoded as UTF-8, so a login id "a b" is sent as "a+b". Missing
            // preferences default to empty strings.
            postData = "lg_username=" + URLEncoder.encode(PreferenceManager.getUserPreference(this, "loginid", ""), "UTF-8") +
                    "&lg_password=" + URLEncoder.encode(PreferenceManager.getUserPreference(this, "password", ""), "UTF-8") + "&location=pointsapp";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Toast.makeText(this, "Loading please wait...", Toast.LENGTH_LONG).show();
        mPointsWebView.postUrl(url, postData.getBytes());

        mPointsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links are loaded in this same WebView rather than handed to another
                // app.
                view.loadUrl(url);
                return false;
            }

        });
    }

    @Override
    protected void grandPermission(int requesetCOde, boolean isGranted) {

    }
}
