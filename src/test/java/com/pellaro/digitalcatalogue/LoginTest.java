/*
 * Exercises the Login screen's buttons against the backend: sign-in, offline sign-in, forgotten
 * password, login with OTP, change password and version check. Most actions report back through
 * the login_message TextView. The helpers blank that view before each click and wait until new
 * text appears. A successful sign-in writes nothing there and starts MainActivity instead, so
 * logIn() also stops waiting on a started screen. setUp builds a fresh screen in online mode
 * before each test. A test that needs offline mode sets the static flag and then builds a new
 * Login.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestSupport {

    private Context context;
    private Login login;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppProperty.loginStatus = Constants.ONLINE;
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Taps the button and answers the message the screen then shows. */
    private String tap(int id) throws InterruptedException {
        TextView message = login.findViewById(R.id.login_message);
        // Without blanking it first, text left from the previous action would end the wait at once
        // and return the old message.
        message.setText("");
        login.findViewById(id).performClick();
        waitFor(() -> message.length() > 0);
        return message.getText().toString();
    }

    private String logIn(String loginId, String password) throws InterruptedException {
        type(R.id.login_id, loginId);
        type(R.id.password, password);
        TextView message = login.findViewById(R.id.login_message);
        message.setText("");
        login.findViewById(R.id.btn_login).performClick();
        // On success the result is an empty string, and callers read the started intent through
        // nextScreen.
        waitFor(() -> message.length() > 0 || shadowOf(login).peekNextStartedActivity() != null);
        return message.getText().toString();
    }

    @Test
    public void logInStoresTheLoginAndOpensMainActivity() throws Exception {
        type(R.id.password, "asha123");
        // Only the password is filled in, so the screen asks for both fields.
        assertEquals(login.getString(R.string.enter_login_and_password), tap(R.id.btn_login));

        assertEquals("Invalid login id or password", logIn("asha", "wrong"));
        // getNextStartedActivity removes the intent it returns, so a null here shows the refused
        // login started nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        // An account whose status is "Inactive" is refused with a message that includes that
        // status.
        assertEquals(login.getString(R.string.login_not_allowed, "Inactive"), logIn("neha", "neha789"));
        assertNull(shadowOf(login).getNextStartedActivity());

        logIn("asha", "asha123");
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("asha", PreferenceManager.getUserPreference(context, "loginid", ""));
        assertEquals("asha123", PreferenceManager.getUserPreference(context, "password", ""));
        assertEquals(101, AppProperty.buyerUserID);
        assertEquals("All,New Order,Delivered,Sales Order,Sales Return", AppProperty.viewOrderStatus);
        // A successful online login is also cached in the local database, which is what offline
        // login checks.
        assertNotNull(new DatabaseHelper(context).GetLoginCredenetials("asha", "asha123"));
    }

    @Test
    public void offlineLoginChecksTheSavedLogin() throws Exception {
        logIn("vikram", "vik456");
        // The first online sign-in saves the login locally. Taking its started intent here means
        // the later check sees only the offline sign-in's screen.
        nextScreen(login);
        // With the backend down, the only way to succeed is the login saved a moment earlier.
        backend.stop();
        AppProperty.loginStatus = Constants.OFFLINE;
        login = Robolectric.buildActivity(Login.class).setup().get();

        assertEquals(login.getString(R.string.invalid_login), logIn("vikram", "other"));
        logIn("vikram", "vik456");
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // The role is restored from the saved login even though no request reaches the server.
        assertEquals("Sales Executive", AppProperty.buyerRole);
    }

    @Test
    public void forgotPasswordIsRecordedForAKnownLoginId() throws Exception {
        type(R.id.login_id, "asha");
        // The backend records each request with its kind and login id, which is read back from
        // "requests".
        assertEquals(login.getString(R.string.password_sent), tap(R.id.btn_forgot_password));
        JsonObject request = backend.data().getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals("ForgotPassword", request.get("kind").getAsString());
        assertEquals("asha", request.get("loginId").getAsString());

        type(R.id.login_id, "nobody");
        assertEquals(login.getString(R.string.login_id_not_found), tap(R.id.btn_forgot_password));

        backend.stop();
        // With the server stopped, the same button shows the generic connection-error message.
        assertEquals(MessageList.msgErrorinConn, tap(R.id.btn_forgot_password));
    }

    @Test
    public void loginWithOtpIsRecordedForAKnownLoginId() throws Exception {
        type(R.id.login_id, "vikram");
        assertEquals(login.getString(R.string.otp_sent), tap(R.id.btn_login_otp));
        assertEquals("LoginWithOtp", backend.data().getAsJsonArray("requests").get(0).getAsJsonObject().get("kind").getAsString());

        type(R.id.login_id, "nobody");
        assertEquals(login.getString(R.string.login_id_not_found), tap(R.id.btn_login_otp));

        backend.stop();
        assertEquals(MessageList.msgErrorinConn, tap(R.id.btn_login_otp));
    }

    @Test
    public void changePasswordNeedsTheRightOldPassword() throws Exception {
        type(R.id.login_id, "asha");
        type(R.id.password, "wrong");
        type(R.id.new_password, "fresh1");
        assertEquals(login.getString(R.string.password_not_changed), tap(R.id.btn_change_password));

        type(R.id.password, "asha123");
        assertEquals(login.getString(R.string.password_changed), tap(R.id.btn_change_password));
        // Once changed, the old password is refused and only the new one signs in.
        assertEquals("Invalid login id or password", logIn("asha", "asha123"));
        logIn("asha", "fresh1");
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void versionCheckComparesThisBuildWithTheLatest() throws Exception {
        backend.data().addProperty("latestVersion", 2);
        // A latest version above this build's own asks the user to update from the store.
        assertEquals(MessageList.msgUpdateMrkt, tap(R.id.btn_check_version));

        backend.data().addProperty("latestVersion", 1);
        // With a latest version of 1, the screen shows the same message as a failed connection.
        assertEquals(MessageList.msgErrorinConn, tap(R.id.btn_check_version));

        backend.stop();
        assertEquals(MessageList.msgErrorinConn, tap(R.id.btn_check_version));
    }
}
