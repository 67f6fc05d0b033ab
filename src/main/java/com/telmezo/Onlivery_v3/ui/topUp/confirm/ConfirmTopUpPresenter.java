/*
 * Fetches the customer id and reports the outcome to ConfirmTopUpView. A "success" status
 * redirects the view to the payment page with the id. "unauthorized" or "failed" shows the server
 * message. Request errors go to the base presenter's onLoadingFailed.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import com.telmezo.Onlivery_v3.data.model.eWallet.customer.GetCustomerIdResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

class ConfirmTopUpPresenter extends BasePresenter<ConfirmTopUpView> {
    @Inject
    ConfirmTopUpPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void fetchCustomerId() {
        // While a fetch is pending, further calls return at once, so double taps and retries never
        // start a second request.
        if (loading) return;

        loading = true;
        getMvpView().showProgress(true);

        // The request runs on an IO thread and its result or error is handled on the main thread,
        // where the view may be touched.
        addSubscription(getDataManager().getCustomerId(getHeaders()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(getCustomerIdResponse -> onCustomerIdReceived(getCustomerIdResponse),

                        throwable -> handleCustomerIdError(throwable)));

    }

    private void onCustomerIdReceived(GetCustomerIdResponse getCustomerIdResponse) throws Exception {
        OnApiCallEnded();
        handleCustomerIdResponse(getCustomerIdResponse);
    }

    private void handleCustomerIdError(Throwable error) throws Exception {
        // OnApiCallEnded runs first on both the success and the error path.
        OnApiCallEnded();
        onLoadingFailed(error);
    }


    private void handleCustomerIdResponse(GetCustomerIdResponse getCustomerIdResponse) {
        // Any status other than these three leaves the view with no redirect and no message.
        if (getCustomerIdResponse.getStatus().equals("success")) {
            getMvpView().redirectOnToWebPage(getCustomerIdResponse.getData().getCustomerId());
        } else if (getCustomerIdResponse.getStatus().equals("unauthorized")) {
            getMvpView().showError(getCustomerIdResponse.getMessage());
        } else if (getCustomerIdResponse.getStatus().equals("failed")) {
            getMvpView().showError(getCustomerIdResponse.getMessage());
        }
    }

}
