/*
 * Loads today's match, remembers its id, and later posts the user's score prediction for that
 * match. fetchTodaysMatchDetails has to succeed first, because only handleMatchResponse sets
 * matchId. Both requests run on the io scheduler and deliver on the main thread. They share the
 * loading flag and pass each response to a handler that branches on its status string. A
 * successful prediction sends the view to the share step with the match id and the returned
 * metaData.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score

import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.data.model.worldcup.match.MatchResponse
import com.telmezo.Onlivery_v3.data.model.worldcup.prediction.PredictionResponse
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PredictionScorePresenter @Inject constructor(dataManager: DataManager) : BasePresenter<PredictionScoreView>(dataManager) {

    private lateinit var matchId: String

    fun fetchTodaysMatchDetails() {
        // While a request is pending this call does nothing, so repeated taps start no second
        // request.
        if (loading)
            return

        this.loading = true
        this.mvpView?.showProgress(true)

        addSubscription(this.dataManager.todaysMatch
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    OnApiCallEnded()

                    handleMatchResponse(it)
                }, {
                    OnApiCallEnded()
                    onLoadingFailed(it)
                }))

    }

    private fun handleMatchResponse(response: MatchResponse) {

        // Only the three listed statuses are handled; any other status string matches no branch
        // and makes no view call.
        when (response.status) {
            "success" -> {
                matchId = response.data.match.matchId
                mvpView?.showMatchDetails(response.data.match)
            }
            "failed" -> {
                mvpView?.showError(response.message)
            }
            "unauthorized" -> {
                mvpView?.showError(response.message)
            }
        }

    }

    fun predictMatchScore(result: String) {

        // The isInitialized check guards the lateinit read below, so predicting before a
        // successful fetch returns quietly instead of throwing
        // UninitializedPropertyAccessException.
        if (loading || !this::matchId.isInitialized)
            return

        this.loading = true
        this.mvpView?.showProgress(true)

        // The request body is the remembered match id plus the caller's result string, passed
        // through unchanged.
        val map = HashMap<String, String>()
        map["match_id"] = matchId
        map["result"] = result

        addSubscription(dataManager.addMatchPrediction(this.headers, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    OnApiCallEnded()
                    handlePredictionResponse(it)

                }, {
                    OnApiCallEnded()
                    onLoadingFailed(it)
                }))

    }

    private fun handlePredictionResponse(response: PredictionResponse) {
        when (response.status) {
            "success" -> {
                // matchId is forwarded so the share step can confirm sharing for this same match.
                mvpView?.movOnToSharePage(matchId, response.data.metaData)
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
