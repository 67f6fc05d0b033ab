/*
 * Records on the server that the user shared a prediction. The fragment supplies the match id
 * through setMatchId and calls confirmSharingMatchPrediction after the chooser returns. A
 * "success" status moves the view to the success page, while "failed" and "unauthorized" show the
 * server message.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share

import com.telmezo.Onlivery_v3.data.model.BaseResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PredictionSharePresenter @Inject constructor(dataManager: DataManager) : BasePresenter<PredictionShareView>(dataManager) {

    private lateinit var matchId: String

    fun setMatchId(matchId: String) {
        this.matchId = matchId
    }

    fun confirmSharingMatchPrediction() {
        // A second call while the request is pending is ignored.
        if (loading)
            return

        this.loading = true
        this.mvpView?.showProgress(true)

        val map = HashMap<String, String>()
        // matchId is lateinit and is not checked, so setMatchId must run first or this read throws
        // UninitializedPropertyAccessException.
        map["match_id"] = matchId
        map["has_share"] = "1"

        addSubscription(dataManager.updateMatchPredictionShare(this.headers, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    OnApiCallEnded()
                    handleShareResponse(it)
                }, {
                    OnApiCallEnded()
                    onLoadingFailed(it)
                }))

    }

    private fun handleShareResponse(response: BaseResponse) {

        // Any other status string matches no branch and makes no view call.
        when (response.status) {
            "success" -> {
                mvpView?.movOnToSuccessPage()
            }
            "failed" -> {
                mvpView?.showError(response.message)
            }
            "unauthorized" -> {
                mvpView?.showError(response.message)
            }
        }

    }

}
