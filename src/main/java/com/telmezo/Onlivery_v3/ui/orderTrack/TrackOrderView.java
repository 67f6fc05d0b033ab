/*
 * Callbacks the presenter uses to give the fragment the status entries or an error message.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import com.telmezo.Onlivery_v3.data.model.orderTrack.Datum;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.List;

interface TrackOrderView extends BaseMvpView {

    void onSuccess(List<Datum> body);

    void onError(String msg);

}
