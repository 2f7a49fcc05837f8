/*
 * Robolectric tests that launch the splash screen and check which screen it opens next. With no
 * stored login it opens Login, and so it does when the stored login is refused, belongs to an
 * inactive buyer, or the backend is down. An accepted login opens MainActivity, and an "orderid"
 * extra opens the cart for that order. Other tests check that a changed app or database version
 * wipes local data, and that pressing back twice leaves for the home screen. setUp resets the
 * statics and stores the current version, so only the version test reaches the wipe path.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CartItem;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteRequest;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends BackendTestSupport {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared so the order id set by one launch does not change where a later test's launch
        // goes.
        SplashScreen.OrderId = 0;
        AppProperty.logout = false;
        AppProperty.loginStatus = Constants.ONLINE;
        AppProperty.backPress = 1;
        // Storing the running version code keeps a launch from looking like an upgrade, which
        // would wipe local data.
        PreferenceManager.setIntPreference(context, "current_version", Util.getVersionCode());
    }

    private SplashScreen launch(Intent intent) {
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    /**
     * Returns null when the started intent names no component, so a caller can tell an implicit
     * intent from a screen class.
     */
    private Class<?> screenAfterLaunch(Intent intent) throws InterruptedException {
        Intent next = nextScreen(launch(intent));
        return next.getComponent() == null ? null : classOf(next);
    }

    /**
     * A class name that cannot be loaded fails the test as an AssertionError instead of a checked
     * exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void storeLogin(String loginId, String password) {
        PreferenceManager.setUserPreference(context, "loginid", loginId);
        PreferenceManager.setUserPreference(context, "password", password);
    }

    @Test
    public void firstLaunchOpensLogin() throws Exception {
        assertEquals(Login.class, screenAfterLaunch(new Intent()));
    }

    @Test
    public void storedLoginThatTheBackendAcceptsOpensMainActivity() throws Exception {
        storeLogin("asha", "asha123");
        assertEquals(MainActivity.class, screenAfterLaunch(new Intent()));
        assertEquals(101, AppProperty.buyerUserID);
        assertEquals("Active", AppProperty.buyerstatus);
    }

    @Test
    public void refusedStoredLoginIsWipedAndOpensLogin() throws Exception {
        // A refused password must also clear both stored values, so the next launch goes straight
        // to Login.
        storeLogin("asha", "wrong");
        assertEquals(Login.class, screenAfterLaunch(new Intent()));
        assertEquals("", PreferenceManager.getUserPreference(context, "loginid", ""));
        assertEquals("", PreferenceManager.getUserPreference(context, "password", ""));
    }

    @Test
    public void inactiveBuyerOpensLogin() throws Exception {
        storeLogin("neha", "neha789");
        assertEquals(Login.class, screenAfterLaunch(new Intent()));
        assertEquals("Inactive", AppProperty.buyerstatus);
    }

    @Test
    public void unreachableBackendToastsAndOpensLogin() throws Exception {
        // With the backend stopped before launch, the login request fails; the splash must toast
        // the login-data error and fall back to Login.
        backend.stop();
        storeLogin("asha", "asha123");
        assertEquals(Login.class, screenAfterLaunch(new Intent()));
        assertEquals(MessageList.error_fetching_login_data, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIdOfTheLaunchOpensTheSelectedOrder() throws Exception {
        storeLogin("asha", "asha123");
        // The order number is empty here, so the test expects SELECTED_ORDER_NO to carry the PO
        // number 7 as text, next to the quote ids 55 and 54.
        AppProperty.selectedQuoteDetails = new Gson().fromJson(
                "{\"quoteId\":55,\"oldQuoteId\":54,\"poNumber\":7,\"quoteUID\":\"u-55\",\"orderNo\":\"\"}", QuoteRequest.class);
        Intent next = nextScreen(launch(new Intent().putExtra("orderid", 55)));

        assertEquals(InputQueryCart.class, classOf(next));
        assertEquals("u-55", next.getStringExtra("SELECTED_UUID"));
        assertEquals("7", next.getStringExtra("SELECTED_ORDER_NO"));
        assertEquals("55", next.getStringExtra("SELECTED_QUOTE_ID"));
        assertEquals(54, next.getIntExtra("SELECTED_OLD_QUOTE_ID", 0));
        assertEquals("7", next.getStringExtra("SELECTED_PO_NUMBER"));
    }

    @Test
    public void aChangedVersionWipesLocalDataOnce() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        db.saveLoginDataOffline("asha", "asha123", "{}");
        AppProperty.orderedCart.put(1, new CartItem(1));
        PreferenceManager.setUserPreference(context, "dbversion", "1");

        // Step one: version 0 differs from the running code, so the launch must drop the offline
        // login and the cart, then store the running code.
        PreferenceManager.setIntPreference(context, "current_version", 0);
        screenAfterLaunch(new Intent());
        assertNull(db.GetLoginCredenetials("asha", "asha123"));
        assertTrue(AppProperty.orderedCart.isEmpty());
        assertEquals(Util.getVersionCode(), PreferenceManager.getIntPreference(context, "current_version"));

        // Step two: the version now matches, so a second launch keeps the newly saved login.
        db.saveLoginDataOffline("asha", "asha123", "{}");
        screenAfterLaunch(new Intent());
        assertEquals("{}", db.GetLoginCredenetials("asha", "asha123"));

        // Step three: a changed stored database version must wipe the login again and save
        // AppProperty.dbVersion in its place.
        PreferenceManager.setUserPreference(context, "dbversion", "0");
        screenAfterLaunch(new Intent());
        assertNull(db.GetLoginCredenetials("asha", "asha123"));
        assertEquals(AppProperty.dbVersion, PreferenceManager.getUserPreference(context, "dbversion", ""));
    }

    @Test
    public void backTwiceLeavesToTheHomeScreen() throws Exception {
        SplashScreen splash = launch(new Intent());
        // Taking the launch's started intent first leaves only what the back presses start for the
        // later checks.
        nextScreen(splash);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press is consumed and only shows the toast; the second press sends a MAIN
        // intent with the HOME category.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Press Again To Exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
