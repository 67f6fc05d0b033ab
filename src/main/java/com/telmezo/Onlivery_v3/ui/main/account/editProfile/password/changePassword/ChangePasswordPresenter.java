/*
 * Sends a password change or reset request and turns the reply into view calls. The loading flag
 * lets only one request be in flight at a time. Replies arrive on the main thread and, after the
 * base class's end-of-call handling, lead to either the success page or an error message.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    @Inject
    ChangePasswordPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void updatePassword(String phoneNumber, String oldPass, String newPass, boolean forgetToPass) {
        // A second call while a request is in flight is dropped, not queued.
        if(loading) {
            return;
        }
        loading = true;
        getMvpView().showProgress(true);

        Single<BaseResponse> request;
        HashMap<String, String> map = new HashMap<>();
        // Reset sends username, password and pincode, with oldPass carrying the code. Change sends
        // oldpass and newpass, and phoneNumber is not used.
        if(forgetToPass) {
            map.put("username", phoneNumber);
            map.put("password", newPass);
            map.put("pincode", oldPass);
            request = getDataManager().resetPassword(getHeaders(), map);
        } else {
            map.put("oldpass", oldPass);
            map.put("newpass", newPass);
            request = getDataManager().changePassword(getHeaders(), map);
        }

        // The network call runs on the io scheduler, and results are delivered on the Android main
        // thread for the view calls.
        addSubscription(request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> handleResponse(newPass, response), this::handleError));
    }

    private void handleResponse(String newPass, BaseResponse response) throws Exception {
        OnApiCallEnded();

        // Only the new password's length goes on, for example 7 for "secret1".
        handlePasswordResponse(response,newPass.length());
    }

    private void handleError(Throwable throwable) throws Exception {
        OnApiCallEnded();

        onLoadingFailed(throwable);
    }

    private void handlePasswordResponse(BaseResponse response, int length) {
        // Success stores that length and opens the success page. unauthorized and failed show the
        // server's message. Any other status does nothing beyond the end-of-call handling.
        if(response.getStatus().equals("success")) {
            savePasswordCount(length);
            getMvpView().redirectToSuccessPage();
        } else if(response.getStatus().equals("unauthorized")) {
            getMvpView().showError(response.getMessage());
        } else if(response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }
}
