/*
 * Response type extending BaseClass that adds the offer Data parsed from the "data" JSON key.
 */
package com.telmezo.Onlivery_v3.data.model.cart.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanlera.data.model.BaseClass

class OfferResponse : BaseClass() {

    @SerializedName("data")
    @Expose
    var data: Data? = null

}
