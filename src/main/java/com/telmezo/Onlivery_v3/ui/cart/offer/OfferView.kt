/*
 * Contract the presenter uses to show an offer or close without one.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer

import com.telmezo.Onlivery_v3.data.model.cart.offer.Data
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView

interface OfferView : BaseMvpView {
    fun showOffer(data: Data?)
    fun skipOffer(data: Data?)
}
