/*
 * Repository that runs login, client configuration, password and version requests and publishes
 * each outcome through its own LiveData, with failures sent to a shared error LiveData. Login and
 * config use asynchronous Retrofit callbacks. Forgot password, OTP login, change password and
 * version check run WebServices calls on AsyncTasks that store results in fields and post them in
 * onPostExecute. When offline, login falls back to credentials cached in DatabaseHelper. Config
 * handling always reapplies the stored config through CryptUtilClientConfig before posting.
 */
package com.pellaro.digitalcatalogue.updated.repository;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Config;
import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.plexussquaredc.util.CryptUtilClientConfig;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepo {
    /**
     * Rebuilt on every doLogin call from the merchant host, unlike mApiConfig, which is fixed to
     * CONFIG_BASE_URL once per repository.
     */
    private APIInterface mApi;
    public MutableLiveData<ValidateResponse> loginResponse;
    public MutableLiveData<Boolean> forgotPasswordResponse;
    public MutableLiveData<Boolean> loginWithOtpResponse;
    public MutableLiveData<Integer> changePasswordResponse;
    public MutableLiveData<ConfigResponse> configResponse;
    public MutableLiveData<Boolean> versionResponse;
    public MutableLiveData<String> errorResponse;
    /**
     * Written by doInBackground and read by onPostExecute of the matching task, so overlapping
     * runs of the same task share one field.
     */
    boolean forgotPasswordResult;
    boolean loginWithOtpResult;
    /**
     * Reset to 0 before each change-password request, so a request that throws posts 0.
     */
    int changePasswordResult = 0;
    private final APIInterface mApiConfig = APIClient.getClient(APIClient.CONFIG_BASE_URL).create(APIInterface.class);
    private final DatabaseHelper dbHelper = new DatabaseHelper(UILApplication.getAppContext());
    private final WebServices webServices = new WebServices();

    /**
     * None of these fields has an initializer, so each check creates its LiveData once per
     * repository; observers receive nothing until the first post.
     */
    public LoginRepo() {
        if (loginResponse == null) {
            loginResponse = new MutableLiveData<>();
        }
        if (forgotPasswordResponse == null) {
            forgotPasswordResponse = new MutableLiveData<>();
        }
        if (loginWithOtpResponse == null) {
            loginWithOtpResponse = new MutableLiveData<>();
        }
        if (changePasswordResponse == null) {
            changePasswordResponse = new MutableLiveData<>();
        }
        if (configResponse == null) {
            configResponse = new MutableLiveData<>();
        }
        if (versionResponse == null) {
            versionResponse = new MutableLiveData<>();
        }

        if (errorResponse == null) {
            errorResponse = new MutableLiveData<>();
        }
    }


    public void doLogin(String strUsername, String strPassword) {
        // The base URL is REST_HOSTNAME followed by merchantPath and a trailing slash, which
        // Retrofit needs for relative endpoint paths.
        mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        long deviceId = Util.getImei();
        // Goes to the network only when online and loginStatus is not "offline" in any letter
        // case; otherwise cached credentials are checked.
        if (webServices.isOnline() && !AppProperty.loginStatus.equalsIgnoreCase("offline")) {
            mApi.loginValidation(strUsername,
                            strPassword,
                            PreferenceManager.getUserPreference(UILApplication.getAppContext(), "gcmkey", ""),
                            "Android",
                            String.valueOf(Util.getVersionCode()),
                            0, deviceId)
                    .enqueue(new Callback<ValidateResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ValidateResponse> call, @NonNull Response<ValidateResponse> response) {
                            // The session is taken from the headers of any HTTP response,
                            // including error statuses, whose body is null, so loginResponse can
                            // receive null here.
                            Util.setSession(response.headers());
                            loginResponse.postValue(response.body());
                        }

                        @Override
                        public void onFailure(@NonNull Call<ValidateResponse> call, @NonNull Throwable t) {
                            // Transport failures post a message to errorResponse and leave
                            // loginResponse unchanged.
                            errorResponse.postValue(MessageList.error_fetching_login_data);
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(strUsername) && !TextUtils.isEmpty(strPassword)) {
                // The cached JSON is looked up by both username and password. Gson returns null
                // for null or empty input, so unknown credentials post null.
                String responseFromDb = dbHelper.GetLoginCredenetials(strUsername, strPassword);
                ValidateResponse validateResponseDb;
                validateResponseDb = new Gson().fromJson(responseFromDb, ValidateResponse.class);
                loginResponse.postValue(validateResponseDb);
            } else {
                // Empty username or password posts null, the same as a failed lookup.
                loginResponse.postValue(null);
            }
        }

    }

    public void doClientConfig() {
        if (webServices.isOnline()) {
            // The merchant path is lowercased for the config endpoint, while doLogin uses it in
            // its original case.
            mApiConfig.getConfig(ClientConfig.merchantPath.toLowerCase(), "0", "client").enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                    ConfigResponse configResponse = response.body();
                    // The message field is itself JSON. It is parsed and stored only for a
                    // non-null body with status "success" in any letter case.
                    if (configResponse != null && (configResponse.getStatus().equalsIgnoreCase("success")) && configResponse.getMessage() != null && !configResponse.getMessage().isEmpty()) {
                        Config config = new Gson().fromJson(configResponse.getMessage(), Config.class);
                        // An empty config is not written, so the previously stored config stays in
                        // the database.
                        if (!config.getConfig().isEmpty()) {
                            dbHelper.insertConfig(config.getConfig(), config.getVersion());
                        }
                    }
                    // Runs after the optional insert so that freshly stored config, or the older
                    // one, is applied. The raw body is posted even when status is not success.
                    loadConfigFromStorage();
                    // Qualified with LoginRepo.this because the local variable configResponse
                    // shadows the field.
                    LoginRepo.this.configResponse.postValue(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
                    // On failure, and when offline, the stored config is still applied, but
                    // observers get null instead of a response.
                    loadConfigFromStorage();
                    configResponse.postValue(null);
                }
            });
        }
        else {
            loadConfigFromStorage();
            configResponse.postValue(null);
        }
    }

    private void loadConfigFromStorage() {
        String configResponseDb = dbHelper.getConfig();
        // Null, empty, "0" and "Invalid Data Received" (in any letter case) are skipped.
        // Exceptions while applying are printed and swallowed, leaving the current client config
        // unchanged.
        if (configResponseDb != null && !configResponseDb.isEmpty() && (!configResponseDb.equalsIgnoreCase("0") && !configResponseDb.equalsIgnoreCase("Invalid Data Received"))) {
            try {
                CryptUtilClientConfig.updateClientConfig(configResponseDb);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A new task is created per call because an AsyncTask instance can only be executed once.
     */
    public void doForgotPassword() {
        new forgotPassword().execute();
    }

    public void doLoginWithOtp() {
        new loginWithOtp().execute();
    }

    public void doChangePassword() {
        new changePassword().execute();
    }

    public void doVersionCheck() {
        new verifyMerchant().execute();
    }

    /**
     * The getters return the fields as LiveData, so observers cannot post values themselves.
     */
    public LiveData<ValidateResponse> getLogin() {
        return loginResponse;
    }

    public LiveData<Boolean> getForgotPassword() {
        return forgotPasswordResponse;
    }

    public LiveData<Boolean> getLoginWithOtp() {
        return loginWithOtpResponse;
    }

    public LiveData<Integer> getChangePassword() {
        return changePasswordResponse;
    }

    public LiveData<Boolean> getVersion() {
        return versionResponse;
    }

    public LiveData<ConfigResponse> getClientConfig() {
        return configResponse;
    }

    public LiveData<String> getError() {
        return errorResponse;
    }

    public class forgotPassword extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... args0) {
            forgotPasswordResult = webServices.forgotPassword();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // When AppProperty.socketException is set, a connection error message goes to
            // errorResponse and forgotPasswordResponse gets nothing. Otherwise the boolean result
            // is posted whether it is true or false.
            if (AppProperty.socketException) {
                errorResponse.postValue(MessageList.msgErrorinConn);
            } else {
                if (forgotPasswordResult) {
                    forgotPasswordResponse.postValue(forgotPasswordResult);
                } else {
                    forgotPasswordResponse.postValue(forgotPasswordResult);
                }
            }
        }

    }

    public class loginWithOtp extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... args0) {
            loginWithOtpResult = webServices.loginWithOtp();
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Same handling as forgotPassword: on a socket exception the error message is posted;
            // otherwise the OTP result is posted as true or false.
            if (AppProperty.socketException) {
                errorResponse.postValue(MessageList.msgErrorinConn);
            } else {
                if (loginWithOtpResult) {
                    loginWithOtpResponse.postValue(loginWithOtpResult);
                } else {
                    loginWithOtpResponse.postValue(loginWithOtpResult);
                }
            }
        }
    }

    public class changePassword extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... args0) {
            try {
                changePasswordResult = 0;
                // If changePasswordRequest throws, the reset above leaves 0 in place and the
                // exception is only printed.
                changePasswordResult = webServices.changePasswordRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Always posts, with no socketException check, so observers see 0 for a failed call
            // and the web service's integer otherwise.
            changePasswordResponse.postValue(changePasswordResult);
        }
    }

    public class verifyMerchant extends AsyncTask<Void, Void, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... args0) {
            // Defaults to false, so an exception from getLatestAppVersion is treated as no version
            // available.
            Boolean isVersionAvailable = false;
            try {
                isVersionAvailable = webServices.getLatestAppVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isVersionAvailable;
        }

        protected void onPostExecute(Boolean isVersionAvailable) {
            super.onPostExecute(isVersionAvailable);
            try {
                // False is reported as a connection error rather than posted, so versionResponse
                // only ever receives true.
                if (!isVersionAvailable) {
                    errorResponse.postValue(MessageList.msgErrorinConn);
                } else {
                    versionResponse.postValue(isVersionAvailable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
