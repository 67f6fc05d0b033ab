/*
 * Sends a pin code request for a phone number and turns the reply into view calls. requestPinCode
 * marks the presenter as loading, shows progress and subscribes to DataManager.requestPinCode. The
 * success and error paths both call OnApiCallEnded first. Success then routes on the response
 * status, and error passes the throwable to onLoadingFailed.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

class PhoneNumberPresenter extends BasePresenter<PhoneNumberView> {

    @Inject
    PhoneNumberPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void requestPinCode(String phoneNumber) {
        // While the loading flag is set, further calls return at once, so repeated taps do not
        // send parallel requests.
        if (loading)
            return;
        loading = true;
        getMvpView().showProgress(true);
        addSubscription(getDataManager().requestPinCode(getHeaders(), phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onPinCodeSuccess(phoneNumber, response),
                        this::handlePinCodeError));
    }

    private void onPinCodeSuccess(String phoneNumber, BaseResponse response) throws Exception {
        OnApiCallEnded();
        handlePinCodeResponse(response, phoneNumber);
    }

    private void handlePinCodeError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handlePinCodeResponse(BaseResponse response, String phoneNumber) {
        // Only "success" redirects. "unauthorized" and "failed" show the server message, and any
        // other status makes no view call.
        if (response.getStatus().equals("success"))
            getMvpView().redirectToChangePasswordPage(phoneNumber);
        else if (response.getStatus().equals("unauthorized"))
            getMvpView().showError(response.getMessage());
        else if (response.getStatus().equals("failed"))
            getMvpView().showError(response.getMessage());
    }


}
