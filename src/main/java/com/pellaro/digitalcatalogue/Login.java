/*
 * Signs the user in and runs the account actions through one LoginRepo. Login passes the typed id
 * and password straight to doLogin. The other actions first copy the trimmed id into
 * AppProperty.loginId through setLoginId and then call the repository without arguments. Results
 * come back through LiveData observers registered in onCreate and are mostly shown in messageTv. A
 * successful login with an allowed status stores the credentials, clears logout and opens
 * MainActivity.
 */
package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.repository.LoginRepo;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

/**
 * Signs the user in, and offers the account actions: forgot password, login with OTP, change
 * password and the app version check. The repository reads its inputs from AppProperty.
 */
public class Login extends AppCompatActivity {

    /**
     * Each Login instance creates its own repository, which it keeps for the activity's lifetime.
     */
    private final LoginRepo loginRepo = new LoginRepo();

    private EditText loginIdEt;
    private EditText passwordEt;
    private EditText newPasswordEt;
    private TextView messageTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        loginIdEt = findViewById(R.id.login_id);
        passwordEt = findViewById(R.id.password);
        newPasswordEt = findViewById(R.id.new_password);
        messageTv = findViewById(R.id.login_message);

        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Both fields must be filled; the id is checked after trimming, but the password is
            // not trimmed.
            if (TextUtils.isEmpty(loginId()) || TextUtils.isEmpty(password())) {
                messageTv.setText(R.string.enter_login_and_password);
                return;
            }
            // The only action that passes its inputs as arguments rather than through AppProperty.
            loginRepo.doLogin(loginId(), password());
        });
        findViewById(R.id.btn_forgot_password).setOnClickListener(v -> {
            if (setLoginId()) loginRepo.doForgotPassword();
        });
        findViewById(R.id.btn_login_otp).setOnClickListener(v -> {
            if (setLoginId()) loginRepo.doLoginWithOtp();
        });
        findViewById(R.id.btn_change_password).setOnClickListener(v -> {
            if (!setLoginId()) return;
            // The password field serves as the old password here, and the new-password field gives
            // the new one.
            AppProperty.oldPassword = password();
            AppProperty.newPassword = newPasswordEt.getText().toString();
            loginRepo.doChangePassword();
        });
        findViewById(R.id.btn_check_version).setOnClickListener(v -> loginRepo.doVersionCheck());

        // Observed with this activity as owner, so results arrive only while it is active, and the
        // observers are removed when it is destroyed.
        loginRepo.getLogin().observe(this, this::onLogin);
        loginRepo.getError().observe(this, messageTv::setText);
        loginRepo.getForgotPassword().observe(this, sent ->
                messageTv.setText(sent ? R.string.password_sent : R.string.login_id_not_found));
        loginRepo.getLoginWithOtp().observe(this, sent ->
                messageTv.setText(sent ? R.string.otp_sent : R.string.login_id_not_found));
        // Only the value 1 counts as success; any other number shows password_not_changed.
        loginRepo.getChangePassword().observe(this, changed ->
                messageTv.setText(changed == 1 ? R.string.password_changed : R.string.password_not_changed));
        // The emitted value is ignored, so every emission shows the same update text.
        loginRepo.getVersion().observe(this, newer -> messageTv.setText(MessageList.msgUpdateMrkt));
    }

    private String loginId() {
        // Trimmed, so stray spaces around the id neither fail the empty check nor reach the
        // server.
        return loginIdEt.getText().toString().trim();
    }

    private String password() {
        return passwordEt.getText().toString();
    }

    /** The account actions work on the typed login id. */
    private boolean setLoginId() {
        if (TextUtils.isEmpty(loginId())) {
            messageTv.setText(R.string.enter_login_id);
            return false;
        }
        AppProperty.loginId = loginId();
        return true;
    }

    private void onLogin(ValidateResponse response) {
        // A null response shows invalid_login. A status other than "success", in any letter case,
        // shows the server's own message.
        if (response == null || !"success".equalsIgnoreCase(response.getStatus())) {
            messageTv.setText(response != null ? response.getMessage() : getString(R.string.invalid_login));
            return;
        }
        // Runs before the status check below, which reads AppProperty.buyerstatus.
        Util.setLoginData(response, password());
        // SplashScreen's rule: these statuses do not count as a validated login.
        if (AppProperty.buyerstatus.equalsIgnoreCase("PwdReset") || AppProperty.buyerstatus.equalsIgnoreCase("Registered")
                || AppProperty.buyerstatus.equalsIgnoreCase("Inactive")) {
            messageTv.setText(getString(R.string.login_not_allowed, AppProperty.buyerstatus));
            return;
        }
        // The credentials are saved only after both checks pass, so a rejected status stores
        // nothing.
        PreferenceManager.setUserPreference(UILApplication.getAppContext(), "loginid", loginId());
        PreferenceManager.setUserPreference(UILApplication.getAppContext(), "password", password());
        Util.saveLoginDataOffline(loginId(), password(), new Gson().toJson(response));
        AppProperty.logout = false;
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
        // task, and finish removes this screen from the back stack.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
