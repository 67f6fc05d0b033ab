/*
 * Asks the data manager which zones contain a GPS point and routes the answer to the view.
 * loadZonesByGps shows progress and registers the subscription with the base presenter. Both the
 * success and error callbacks call OnApiCallEnded before handling their result.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import com.telmezo.Onlivery_v3.data.model.zone.ZonesResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class ConfirmLocationPresenter extends BasePresenter<ConfirmLocationView> {
    @Inject
    ConfirmLocationPresenter(DataManager dataManager){
        super(dataManager);
        Timber.tag(ConfirmLocationPresenter.class.getSimpleName());
    }

    /**
     * Requires an attached view, because checkViewAttached runs before showProgress uses the view.
     */
    void loadZonesByGps(String latitude, String longitude) {
        checkViewAttached();
        getMvpView().showProgress(true);
        // subscribeOn runs the request on the io scheduler wherever it appears in the chain, and
        // observeOn delivers both callbacks on the main thread, where the view may be touched.
        addSubscription(getDataManager().getZoneByGPS(getHeaders(), latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onZonesLoaded(response), e-> handleZonesError(e)));
    }

    private void onZonesLoaded(ZonesResponse response) throws Exception {
        OnApiCallEnded();
        handleZonesResponse(response);
    }

    private void handleZonesError(Throwable e) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(e);
    }

    private void handleZonesResponse(ZonesResponse response) {
        // A "success" status with at least one zone opens the selection dialog, while an empty
        // list shows not-supported. "unauthorized" and "failed" show the server message, and any
        // other status produces no view call.
        if (response.getStatus().equals("success")) {

            if(response.getData().getZones().size() > 0)
            {
                getMvpView().showZonesSelection(response.getData().getZones());
            } else {
                getMvpView().showLocationNotSupported();
            }

        } else if (response.getStatus().equals("unauthorized")) {
            getMvpView().showError(response.getMessage());
        } else if (response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }
}
