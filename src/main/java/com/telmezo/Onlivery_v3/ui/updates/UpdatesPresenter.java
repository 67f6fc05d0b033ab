/*
 * Loads recent updates through DataManager on an IO thread and reports the outcome to the
 * UpdatesView on the main thread. loadUpdates shows progress and subscribes. The success and error
 * handlers both clear the loading flag and call OnApiCallEnded. On success, the response status
 * then decides whether the view gets items, the empty state or an error message.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import com.telmezo.Onlivery_v3.data.model.updates.UpdatesResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

class UpdatesPresenter extends BasePresenter<UpdatesView> {

    /**
     * Set while a request is in flight; further loadUpdates calls return at once until a handler
     * resets it.
     */
    private boolean isLoading;

    @Inject
    UpdatesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void loadUpdates() {
        if (isLoading) {
            return;
        }
        this.isLoading = true;
        getMvpView().showProgress(true);
        // The request runs on Schedulers.io() and results are delivered on the main thread, where
        // the view methods must run.
        addSubscription(getDataManager().getRecentUpdates(getHeaders())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onUpdatesSuccess, this::onUpdatesError)
        );
    }

    private void onUpdatesSuccess(UpdatesResponse updatesResponse) throws Exception {
        this.isLoading = false;
        OnApiCallEnded();
        handleUpdatesResponse(updatesResponse);
    }

    private void onUpdatesError(Throwable throwable) throws Exception {
        this.isLoading = false;
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }


    private void handleUpdatesResponse(UpdatesResponse updatesResponse) {
        switch (updatesResponse.getStatus()) {
            case "success":
                // A success with null data, null items or zero items shows the empty state
                // instead.
                if (updatesResponse.getData() != null &&
                        updatesResponse.getData().getItems() != null &&
                        updatesResponse.getData().getItems().size() > 0) {
                    getMvpView().setUpdatesItems(updatesResponse.getData().getItems());
                } else {
                    getMvpView().showEmpty();
                }
                break;
            case "unauthorized":
                getMvpView().showError(updatesResponse.getMessage());
                break;
            case "failed":
                getMvpView().showError(updatesResponse.getMessage());
                break;
            // Any other status leaves the view as it is, apart from what the handlers did before
            // this call.
            default:
        }
    }
}
