/*
 * Lets the splash screen start the client-config and login requests and observe their results.
 * Each method only forwards to one LoginRepo, whose LiveData carry the config, the login answer
 * and the error text.
 */
package com.pellaro.digitalcatalogue.updated.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.ConfigResponse;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.repository.LoginRepo;

/**
 * The splash screen's client config and stored-login check, through LoginRepo.
 */
public class SplashViewModel extends ViewModel {

    /**
     * Made with the view model, so the same repo and its results stay with it for the view model's
     * whole lifetime.
     */
    private final LoginRepo loginRepo = new LoginRepo();

    public void doConfig() {
        loginRepo.doClientConfig();
    }

    public void doLogin(String loginId, String password) {
        loginRepo.doLogin(loginId, password);
    }

    public LiveData<ConfigResponse> getConfig() {
        return loginRepo.getClientConfig();
    }

    public LiveData<ValidateResponse> getLogin() {
        return loginRepo.getLogin();
    }

    public LiveData<String> getError() {
        return loginRepo.getError();
    }
}
