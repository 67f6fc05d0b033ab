/*
 * Fetches an order's tracking status for TrackOrderView. trackOrder sends the order id with the
 * base presenter's headers through DataManager, runs the call on the io scheduler and delivers the
 * result on the main thread. A response with status "success" passes its data list to onSuccess.
 * Any other status passes its message to onError, and a thrown error goes to onLoadingFailed.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import com.telmezo.Onlivery_v3.data.model.orderTrack.OrderTrackResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

class TrackOrderPresenter extends BasePresenter<TrackOrderView> {


    @Inject
    TrackOrderPresenter(DataManager dataManager) {
        super(dataManager);

    }

    @Override
    public void detachView() {
        super.detachView();

    }

    void trackOrder(String orderId) {
        // The view has to be attached here; the fragment's showProgress does nothing.
        getMvpView().showProgress(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // subscribeOn applies upstream wherever it appears in the chain, so the request still runs
        // on io even though it is placed after observeOn.
        addSubscription(this.getDataManager()
                .trackOrder(getHeaders(), map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleTrackOrderResponse, this::handleTrackOrderError)
        );
    }


    private void handleTrackOrderResponse(OrderTrackResponse orderTrackResponse) throws Exception {
        OnApiCallEnded();
        // The status must be exactly "success", matched case-sensitively.
        if (orderTrackResponse.getStatus().equals("success")) {

            getMvpView().onSuccess(orderTrackResponse.getData());

        } else {
            getMvpView().onError(orderTrackResponse.getMessage());

        }

    }

    private void handleTrackOrderError(Throwable throwable) throws Exception {

        OnApiCallEnded();
        onLoadingFailed(throwable);

    }
}
