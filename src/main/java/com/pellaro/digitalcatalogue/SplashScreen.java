/*
 * Shows the launch screen, prepares app-wide state, then decides which screen the user lands on.
 * onCreate applies any cached client config, cancels a running location worker tagged with
 * LocationUtil.REALTIME_WORKER_TAG, clears caches after an app version change, fades in the
 * branding, and asks SplashViewModel for the config. The config observer logs in with saved
 * credentials through the view model when they exist. The login observer feeds onSetFinalData.
 * Routing always ends in delayStartActivity, moveToNext and startNextActivity, which read the
 * static loginValidated and OrderId to pick MainActivity, InputQueryCart or Login.
 */
package com.pellaro.digitalcatalogue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.databinding.SplashscreenBinding;
import com.pellaro.digitalcatalogue.deliveryboytracking.util.LocationUtil;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.view_model.SplashViewModel;
import com.plexussquaredc.util.CryptUtilClientConfig;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class SplashScreen extends AppCompatActivity implements Animation.AnimationListener {

    /**
     * Request codes that onRequestPermissionsResult uses to tell apart the plain phone-state
     * request from the one that retries login after reading the IMEI.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 171;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS_IMEI = 177;

    /**
     * Obtained lazily in isRealTimeWorkerRunning; stopRealTimeWorker fetches its own instance
     * instead of using this field.
     */
    private WorkManager workManager;

    WebServices wsObj = new WebServices();

    DatabaseHelper dbHelper;

    private SplashscreenBinding binding;

    private SplashViewModel splashViewModel;
    /**
     * Static so it outlives this activity; set from the launching intent's "orderid" extra, and a
     * non-zero value sends a validated user to InputQueryCart instead of MainActivity.
     */
    public static int OrderId = 0;
    /**
     * Static routing flag read by startNextActivity; only onSetFinalData sets it true, for an
     * active buyer with a positive user id.
     */
    public static boolean loginValidated = false;
    boolean checked = true;
    boolean intentDone = false;

    /**
     * Saved credentials loaded in onCreate; reused for the first login attempt and for the retry
     * after the IMEI permission result.
     */
    String loginID;
    String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        binding = DataBindingUtil.setContentView(this, R.layout.splashscreen);
        splashViewModel = new ViewModelProvider(SplashScreen.this).get(SplashViewModel.class);
        // Reset on every launch because the static value would otherwise carry a previous
        // session's validation into this routing decision.
        loginValidated = false;
        dbHelper = new DatabaseHelper(SplashScreen.this);

        // Runs before setDefaultConfigs and before the hideDC check below, so ClientConfig already
        // reflects the cached server config when those read it.
        configActivated();
        if (isRealTimeWorkerRunning()) stopRealTimeWorker();

        setDefaultConfigs();

        // Clears host, merchant path, cart tables and in-memory carts when the stored version code
        // differs from the running build, or when a host override is still stored; because "host"
        // is blanked here, a same-version relaunch skips this block afterwards.
        if (PreferenceManager.getIntPreference(SplashScreen.this, "current_version") != Util.getVersionCode() || !TextUtils.isEmpty(PreferenceManager.getPreference(getApplicationContext(), "host"))) {

            PreferenceManager.setPreference(getApplicationContext(), "host", "");
            PreferenceManager.setPreference(getApplicationContext(), "merchant_path", "");
            PreferenceManager.setIntPreference(getApplicationContext(), "current_version", Util.getVersionCode());
            // Cleanup failures are only logged so the splash flow still continues to config
            // loading.
            try {
                dbHelper.deleteAllCartData();
                dbHelper.deleteCompleteDB();
                AppProperty.orderedCart.clear();
                AppProperty.nextaurantCartData.clear();
                QueryCartFragment.itemData.clear();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        binding.dcLayout.setVisibility((ClientConfig.hideDC || UILApplication.getAppFeatures().isHide_brand_in_splash()) ? View.GONE : View.VISIBLE);

        try {

            // Defaults to "1" when no schema version was saved. Example: saved "1" and current "2"
            // wipes the database and stores "2", so the next launch finds them equal and keeps the
            // data.
            AppProperty.existingdbVersion = PreferenceManager.getUserPreference(SplashScreen.this, "dbversion", "1");

            if (!AppProperty.existingdbVersion.trim().equals(AppProperty.dbVersion.trim())) {
                dbHelper.deleteCompleteDB();

                // An empty current version is never stored, so the comparison keeps failing and
                // the database is wiped on each launch.
                if (Util.isNotEmpty(AppProperty.dbVersion)) {
                    PreferenceManager.setUserPreference(SplashScreen.this, "dbversion", AppProperty.dbVersion);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tints the indeterminate spinner with the splash progress colour; SRC_IN keeps the
        // drawable's shape and replaces its colour.
        binding.loading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(SplashScreen.this, R.color.splash_progress_color), PorterDuff.Mode.SRC_IN);
        binding.loading.setVisibility(View.VISIBLE);

        binding.splash2Iv1.setVisibility(View.INVISIBLE);
        binding.splash2Iv1.setAlpha(0.0f);
        binding.splash2Iv2.setVisibility(View.INVISIBLE);
        binding.splash2Iv2.setAlpha(0.0f);

        binding.splash2Tv3.setVisibility(View.INVISIBLE);
        binding.splash2Tv3.setAlpha(0.0f);
        binding.splash2Tv4.setVisibility(View.INVISIBLE);
        binding.splash2Tv4.setAlpha(0.0f);

        loginID = PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", "");
        password = PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", "");

        // Views are made visible at full alpha right before the 500 ms FadeIn animations, which
        // drive alpha from 0 to 1 themselves.
        binding.splash2Iv1.setVisibility(View.VISIBLE);
        binding.splash2Iv1.setAlpha(1.0f);
        binding.splash2Iv2.setVisibility(View.VISIBLE);
        binding.splash2Iv2.setAlpha(1.0f);

        binding.splash2Tv3.setVisibility(View.VISIBLE);
        binding.splash2Tv3.setAlpha(1.0f);
        binding.splash2Tv4.setVisibility(View.VISIBLE);
        binding.splash2Tv4.setAlpha(1.0f);

        YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.splash2Iv1);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.splash2Iv2);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.splash2Tv3);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(binding.splash2Tv4);


        // Observers are attached before doConfig so the config, error and login results are all
        // delivered to this activity while it is at least started.
        splashViewModel.getConfig().observe(this, this::validateResponse);

        // Any config error hides the spinner, shows the message when non-empty and goes straight
        // to Login, even when credentials are saved.
        splashViewModel.getError().observe(this, s -> {
            binding.loading.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(s)) Util.showToastCenter(s);
            moveToNextFinish(Login.class);
        });

        splashViewModel.getLogin().observe(this, response -> {
            // A null login result clears the flag; onSetFinalData then takes its failure branch
            // and wipes the saved credentials.
            if (response == null) loginValidated = false;
            onSetFinalData(response, loginID, password);
        });


        dbHelper.getConfig();
        splashViewModel.doConfig();
    }

    /**
     * The config object itself is not read; a successful config only decides whether to log in.
     * Login runs only when both saved values are non-empty and the user did not log out. Otherwise
     * routing proceeds with loginValidated still false.
     */
    private void validateResponse(ConfigResponse configResponse) {
        if (Util.isNotEmpty(loginID) && Util.isNotEmpty(password) && !AppProperty.logout) {
            splashViewModel.doLogin(loginID, password);
        } else {
            binding.loading.setVisibility(View.GONE);
            delayStartActivity();
        }
    }

    /**
     * Finishing removes the splash from the back stack, so Back from the next screen does not
     * return here.
     */
    public void moveToNextFinish(Class<?> nextActivity) {
        Intent intent = new Intent(SplashScreen.this, nextActivity);
        startActivity(intent);
        finish();
    }


    /**
     * Applies the config cached in the local database to ClientConfig; null, empty, "0" and
     * "Invalid Data Received" are treated as no usable config, and a failed update is logged while
     * the current ClientConfig stays in place.
     */
    public void configActivated() {
        String mfResponse = dbHelper.getConfig();

        if (mfResponse != null && !mfResponse.isEmpty() && !mfResponse.equalsIgnoreCase("0") && !mfResponse.equalsIgnoreCase("Invalid Data Received")) {

            try {
                CryptUtilClientConfig.updateClientConfig(mfResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each styling step has its own try/catch, so a missing font asset does not prevent the task
     * icon and colour from being set.
     */
    private void setDefaultConfigs() {
        try {
            // Loads the font from the asset path in AppProperty.fontStyle and applies it through
            // wsObj to the views under mylayout.
            Typeface font = Typeface.createFromAsset(getAssets(), AppProperty.fontStyle);
            ViewGroup rootView = findViewById(R.id.mylayout);
            wsObj.setFont(rootView, font);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            wsObj.setTaskIconAndColor(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fullscreen and keep-screen-on flags apply only to this window; orientation is locked to
        // portrait when the portrait_only boolean resource is true.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Despite the name there is no delay: runOnUiThread runs moveToNext at once when already on
     * the main thread, which is where the LiveData observers call from.
     */
    private void delayStartActivity() {
        runOnUiThread(() -> {
            moveToNext();
        });
    }

    /**
     * Copies notification extras into static fields before routing. Each field is written only
     * when its extra is present, so a launch without "cid" keeps any earlier notificationCatId.
     */
    private void moveToNext() {
        Intent activityIntent = getIntent();
        if (activityIntent.hasExtra("orderid"))
            OrderId = activityIntent.getIntExtra("orderid", 0);

        if (activityIntent.hasExtra("cid"))
            AppProperty.notificationCatId = activityIntent.getIntExtra("cid", 0);

        if (activityIntent.hasExtra("pid"))
            AppProperty.notificationPId = activityIntent.getIntExtra("pid", 0);

        if (activityIntent.hasExtra("type"))
            AppProperty.notificationType = activityIntent.getStringExtra("type");

        binding.loading.setVisibility(View.INVISIBLE);

        startNextActivity();

    }


    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    /**
     * Three routes. Guest mode (noUserRegistration) always goes to MainActivity. A validated login
     * goes to InputQueryCart when OrderId is set, otherwise to MainActivity. Everything else goes
     * to Login.
     */
    public void startNextActivity() {
        Intent mainIntent;
        if (ClientConfig.noUserRegistration) {

            // Guests get buyer id -5 unless a deep link already set the buyer context.
            if (!AppProperty.hasDeepLink) {
                AppProperty.buyerUserID = -5;
            }

            // Any buyer status other than "Active" falls back to the config's price-without-login
            // setting.
            if (!AppProperty.buyerstatus.equalsIgnoreCase("Active")) {
                AppProperty.showPrice = ClientConfig.showPriceWithoutLogin;
            }

            if (ClientConfig.merchantPath.equalsIgnoreCase("3E")) {
                mainIntent = new Intent(SplashScreen.this, MainActivity.class);
            } else {
                mainIntent = new Intent(SplashScreen.this, MainActivity.class);
            }
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (loginValidated) {
            // Opens the quote for the notified order using AppProperty.selectedQuoteDetails, which
            // must already be populated here; OrderId itself is not put in the intent.
            if (OrderId != 0) {

                mainIntent = new Intent(SplashScreen.this, InputQueryCart.class);
                mainIntent.putExtra("SELECTED_QUOTE_REQUEST", AppProperty.selectedQuoteDetails);
                mainIntent.putExtra("SELECTED_UUID", AppProperty.selectedQuoteDetails.getQuoteUID());

                // The order number falls back to the PO number when the quote has none; for
                // example an empty order number with PO 42 sends "42".
                if (AppProperty.selectedQuoteDetails.getOrderNo() != null && !AppProperty.selectedQuoteDetails.getOrderNo().isEmpty()) {

                    mainIntent.putExtra("SELECTED_ORDER_NO", AppProperty.selectedQuoteDetails.getOrderNo());

                } else {
                    mainIntent.putExtra("SELECTED_ORDER_NO", String.valueOf(AppProperty.selectedQuoteDetails.getPoNumber()));
                }
                mainIntent.putExtra("SELECTED_QUOTE_ID", String.valueOf(AppProperty.selectedQuoteDetails.getQuoteId()));
                mainIntent.putExtra("SELECTED_OLD_QUOTE_ID", AppProperty.selectedQuoteDetails.getOldQuoteId());
                mainIntent.putExtra("SELECTED_PO_NUMBER", String.valueOf(AppProperty.selectedQuoteDetails.getPoNumber()));
                // NEW_TASK with CLEAR_TASK starts InputQueryCart in a fresh task with nothing
                // beneath it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            } else {

                if (ClientConfig.merchantPath.equalsIgnoreCase("3E")) {
                    mainIntent = new Intent(SplashScreen.this, MainActivity.class);
                } else {
                    mainIntent = new Intent(SplashScreen.this, MainActivity.class);
                }
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            mainIntent = new Intent(SplashScreen.this, com.pellaro.digitalcatalogue.Login.class);
        }

        startActivity(mainIntent);
        finish();
        // Called after finish so the slide-in/slide-out pair replaces the default transition for
        // this switch.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    /**
     * Cancels every job with the real-time location tag; any exception is only logged.
     */
    private void stopRealTimeWorker() {
        try {
            WorkManager.getInstance(this).cancelAllWorkByTag(LocationUtil.REALTIME_WORKER_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if some work with the tag is in RUNNING state; enqueued or blocked work
     * counts as not running. The get() blocks the main thread until WorkManager answers, and any
     * failure yields false.
     */
    private boolean isRealTimeWorkerRunning() {
        try {
            if (workManager == null) {
                workManager = WorkManager.getInstance(this);
            }
            final List<WorkInfo> workInfoList = workManager.getWorkInfosByTag(LocationUtil.REALTIME_WORKER_TAG).get();
            for (WorkInfo workInfo : workInfoList) {
                if (workInfo.getState() == WorkInfo.State.RUNNING) {
                    return true;
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException ignored) {
        }
        return false;

    }

    /**
     * Handles the login result. On success it stores credentials (registered-user mode only), then
     * routes by user id and buyer status. Any other outcome erases the saved login.
     */
    private void onSetFinalData(ValidateResponse responseFromServer, String mloginID, String mPassword) {
        if (responseFromServer != null && responseFromServer.getStatus().equalsIgnoreCase("success")) {

            // Guest mode never persists login data, so the next launch does not attempt a
            // saved-credential login from it.
            if (!ClientConfig.noUserRegistration) {
                Util.setLoginData(responseFromServer, mPassword);
                Util.saveLoginDataOffline(mloginID, mPassword, new Gson().toJson(responseFromServer));
            }
            checked = true;

            try {
                // A missing or non-numeric user id throws and lands in the catch, which routes
                // directly with loginValidated left false from onCreate.
                if (Integer.parseInt(responseFromServer.getData().getUserId()) > 0) {

                    // Password-reset, registered-but-unapproved and inactive buyers are routed
                    // without validation, which means Login unless guest mode is on.
                    if (AppProperty.buyerstatus.equalsIgnoreCase("PwdReset")) {
                        loginValidated = false;
                        delayStartActivity();
                    } else if (AppProperty.buyerstatus.equalsIgnoreCase("Registered") || AppProperty.buyerstatus.equalsIgnoreCase("Inactive")) {
                        loginValidated = false;
                        delayStartActivity();
                    } else {

                        // An active buyer starts with empty carts, product lists and categories so
                        // nothing from a previous session is shown.
                        loginValidated = true;
                        AppProperty.orderedCart.clear();
                        QueryCartFragment.itemData.clear();
                        AppProperty.nextaurantCartData.clear();
                        Constants.productsnew.clear();
                        Constants.productsToDisplay.clear();
                        AppProperty.logout = false;
                        AppProperty.mCategoryList.clear();
                        delayStartActivity();
                    }
                } else {
                    delayStartActivity();
                }

            } catch (Exception e) {
                e.printStackTrace();
                moveToNext();
            }
        } else {

            // Failed login: saved id and password are blanked and user preferences cleared, so the
            // next launch skips auto-login and validateResponse goes straight to routing.
            PreferenceManager.setUserPreference(UILApplication.getAppContext(), "loginid", "");
            PreferenceManager.setUserPreference(UILApplication.getAppContext(), "password", "");
            PreferenceManager.clearUserPreference(SplashScreen.this);
            Util.setLoginData(null, "");
            Util.saveLoginDataOffline("", "", "");
            loginValidated = false;
            delayStartActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // The toast shows on every Back press. When backPress is 1 it becomes 2 and the event is
        // consumed. When it is 2 the home screen is launched. Any other value only reaches the
        // default handling.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this, "Press Again To Exit", Toast.LENGTH_SHORT).show();
            if (AppProperty.backPress == 1) {
                AppProperty.backPress = 2;
                return true;
            } else if (AppProperty.backPress == 2) {
                intentDone = true;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Plain phone-state request: a grant only reads the "keyverified" preference; a denial
            // with rationale offers a retry dialog whose Cancel finishes the activity.
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    int read_phone = perms.get(Manifest.permission.READ_PHONE_STATE);
                    if (read_phone == PackageManager.PERMISSION_GRANTED) {
                        PreferenceManager.getBooleanPreference(this, "keyverified");
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            showDialogOK("Permission required for this app",
                                    (dialog, which) -> {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAndRequestPermissions(requestCode);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                finish();
                                                break;
                                        }
                                    });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            // IMEI request: a grant reads the IMEI and then repeats the saved-credential login,
            // whose result arrives at the login observer.
            case REQUEST_ID_MULTIPLE_PERMISSIONS_IMEI:
                Map<String, Integer> permsIMEI = new HashMap<>();
                permsIMEI.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {

                    int read_phone = permsIMEI.get(Manifest.permission.READ_PHONE_STATE);
                    if (read_phone == PackageManager.PERMISSION_GRANTED) {
                        Util.getImei();
                        splashViewModel.doLogin(loginID, password);
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            showDialogOK("Permission required for this app",
                                    (dialog, which) -> {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAndRequestPermissions(requestCode);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                finish();
                                                break;
                                        }
                                    });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * One listener serves both buttons; callers tell them apart by comparing which with
     * BUTTON_POSITIVE and BUTTON_NEGATIVE.
     */
    public void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        // Clearing FLAG_SECURE before the window is shown lets this screen appear in screenshots
        // and the recent-apps preview.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // No runtime permissions are requested here; always reports them as available.
    private boolean checkAndRequestPermissions(int callFor) {
        return true;

    }
}
