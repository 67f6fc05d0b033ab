/*
 * Asks the data layer whether an offer is available and passes the outcome to the view. The
 * request runs on the IO scheduler, results arrive on the main thread, and the subscription is
 * handed to the base presenter.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer

import com.telmezo.Onlivery_v3.data.model.cart.offer.OfferResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OfferPresenter @Inject constructor(dataManager: DataManager): BasePresenter<OfferView>(dataManager){

    fun checkOfferAvailable(){
        checkViewAttached()
        mvpView.showProgress(true)

        addSubscription(dataManager.checkOfferAvailable(headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
            Schedulers.io()).subscribe({ handleResponse(it) }, { handleError(it) }))
    }

    private fun handleResponse(response: OfferResponse){
        OnApiCallEnded()

        // Only "success" and "failed" lead to a view call. On success, isActive 1 shows the offer.
        // Any other value, including 0 or null data, skips it, for example finishing with claimed
        // "0".
        when(response.status){
            "success" -> {
                when(response.data?.isActive){
                    1 -> mvpView.showOffer(response.data)
                    else -> mvpView.skipOffer(response.data)
                }
            }
            "failed" -> mvpView.showMessage(response.message, true)
        }
    }

    /**
     * Ends the API call first, then passes the throwable to the base presenter's failure handling.
     */
    private fun handleError(throwable: Throwable) = OnApiCallEnded().also { onLoadingFailed(throwable) }
}
