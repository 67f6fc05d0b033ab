/*
 * Sends a registration request built from form or Facebook data and turns the server's reply into
 * view actions. register builds the parameter map and subscribes to DataManager.registerUser. The
 * reply goes to onRegisterSuccess or handleRegisterError, and each of them ends the in-progress
 * state first. The success path then stores the token and profile and moves on, and the error path
 * shows an error. A view must be attached before register is called.
 */
package com.telmezo.Onlivery_v3.ui.register;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.login.LoginResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    @Inject
    RegisterPresenter(DataManager dataManager) {
        super(dataManager);
        Timber.tag(RegisterPresenter.class.getSimpleName());
    }

    void register(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String password, @Nullable String mobileNumber, @Nullable String fbId, @Nullable String fbToken, @Nullable String dob, @Nullable String deviceToken) {
        checkViewAttached();
        getMvpView().showProgress(true);

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("first_name", firstName);
        parameters.put("last_name", lastName);
        parameters.put("email", email);
        // Password, Facebook token and Facebook id are sent as "" when null, while names, email
        // and mobile go in exactly as given; dob is left out entirely when null or empty.
        parameters.put("password", password == null ? "" : password);
        parameters.put("mobile", mobileNumber);
        parameters.put("fb_token", fbToken == null ? "" : fbToken);
        parameters.put("fb_id", fbId == null ? "" : fbId);
        if (!TextUtils.isEmpty(dob)) parameters.put("dob", dob);

        // subscribeOn moves the network call to the IO pool wherever it sits in the chain, while
        // observeOn delivers both callbacks on the main thread, where the view calls must run.
        addSubscription(getDataManager().registerUser(deviceToken, parameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        success -> onRegisterSuccess(success),
                        error -> handleRegisterError(error)));
    }

    private void onRegisterSuccess(LoginResponse successResponse) throws Exception {
        OnApiCallEnded();
        handleLoginResponse(successResponse);
    }

    private void handleRegisterError(Throwable error) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(error);
    }

    private void handleLoginResponse(LoginResponse loginResponse) {
        // Statuses other than the four listed match no case and cause no view action.
        switch (loginResponse.getStatus()) {
            case "success":
                saveAccessToken(loginResponse.getData().getToken());
                saveUserData(loginResponse.getData().getProfileData());
                savePasswordCount(6);

                getMvpView().logEvent("Register", new HashMap<String, String>() {{
                    // The event records "Facebook" when the saved profile has a Facebook id,
                    // otherwise "Phone number".
                    put("register_type", TextUtils.isEmpty(loginResponse.getData().getProfileData().getFacebookId()) ? "Phone number" : "Facebook");
                }});

                // With no stored orders the user lands on home; otherwise they go straight to the
                // cart.
                if (getOrders().isEmpty())
                    getMvpView().openHomeActivity();
                else
                    getMvpView().goToCart();
                break;
            case "failed":
            case "error":
                getMvpView().showError(loginResponse.getMessage());
                break;
            case "unauthorized":
                getMvpView().showError(loginResponse.getMessage());
                break;
        }
    }
}
