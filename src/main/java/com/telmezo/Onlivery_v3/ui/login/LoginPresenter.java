/*
 * Sends a login request through the data manager and turns the reply into view calls. The request
 * runs on the io scheduler and its result arrives on the Android main thread. The subscription is
 * kept through addSubscription. Success and error both call OnApiCallEnded first. A reply is then
 * handled by its status string: success stores the token, profile and password count, opens the
 * address screen and logs the event, while unregistered passes the Facebook fields on to
 * registration.
 */
package com.telmezo.Onlivery_v3.ui.login;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.login.LoginResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

class LoginPresenter extends BasePresenter<LoginMvpView> {
    /**
     * Event name sent to logEvent after a successful login.
     */
    private static final String LOGIN = "Login";

    @Inject
    LoginPresenter(DataManager dataManager) {
        super(dataManager);
        Timber.tag(LoginPresenter.class.getSimpleName());
    }

    void login(final String mobile, final String password, final String facebookId, final String fbAccessToken,
               final String email, final String firstName, final String lastName, final String deviceUuid) {
        // Call login only while a view is attached, since getMvpView is used right after this
        // check.
        checkViewAttached();
        getMvpView().showProgress(true);

        final LoginPresenter presenter = this;

        // deviceUuid goes fifth here, matching loginUser's own parameter order rather than this
        // method's.
        addSubscription(getDataManager().loginUser(mobile, password, facebookId, fbAccessToken, deviceUuid, email, firstName, lastName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> presenter.onLoginSuccess(facebookId, fbAccessToken, password, email, firstName, lastName, response),
                        throwable -> presenter.handleLoginError(throwable)));
    }


    private void onLoginSuccess(String facebookId, String fbAccessToken, String password, String email, String firstName, String lastName, LoginResponse loginResponse) throws Exception {
        // Both outcomes call OnApiCallEnded before anything else, so it runs whether the request
        // succeeds or fails.
        OnApiCallEnded();
        // The count is the password length, or 6 when password is null: "5551234" gives 7.
        handleLoginResponse(loginResponse, facebookId, fbAccessToken, password != null ? password.length() : 6, email, firstName, lastName);

    }

    private void handleLoginError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handleLoginResponse(LoginResponse loginResponse, String facebookId, String fbAccessToken, int passwordCount,
                                     String email, String firstName, String lastName) {
        // Statuses are matched exactly, so any other value, such as "Success" or "error", makes no
        // view call; a null status makes the String switch throw NullPointerException.
        switch (loginResponse.getStatus()) {
            case "success":
                // Everything is saved before openAddressActivity, so the token, profile and count
                // are stored by the time the view navigates.
                saveAccessToken(loginResponse.getData().getToken());
                saveUserData(loginResponse.getData().getProfileData());
                savePasswordCount(passwordCount);
                getMvpView().openAddressActivity();
                getMvpView().logEvent(LOGIN, new HashMap<String, String>() {{
                    // A null or empty facebookId logs "Phone number"; any other value, such as
                    // "12345", logs "Facebook".
                    put("login_type", TextUtils.isEmpty(facebookId) ? "Phone number" : "Facebook");
                }});
                break;
            // The unauthorized and failed statuses are handled the same way, showing the server's
            // message.
            case "unauthorized":
                getMvpView().showError(loginResponse.getMessage());
                break;
            case "failed":
                getMvpView().showError(loginResponse.getMessage());
                break;
            case "unregistered":
                // Only the Facebook fields are passed on; the password and its count are not.
                getMvpView().goToRegistration(facebookId, fbAccessToken, email, firstName, lastName);
                break;
        }
    }
}
