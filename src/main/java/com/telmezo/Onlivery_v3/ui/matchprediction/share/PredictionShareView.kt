/*
 * Lets the share presenter advance the screen once the share is recorded.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView

interface PredictionShareView : BaseMvpView {
    fun movOnToSuccessPage()
}
