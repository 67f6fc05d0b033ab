/*
 * Declares the callbacks the score presenter uses to show the match and open the share step.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score

import com.telmezo.Onlivery_v3.data.model.worldcup.match.Match
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView

interface PredictionScoreView : BaseMvpView {
    fun showMatchDetails(match: Match)
    fun movOnToSharePage(matchId: String, metaData: String)
}
