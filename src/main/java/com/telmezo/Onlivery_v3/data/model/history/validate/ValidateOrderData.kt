/*
 * Parsed order-validation result bundling the order changes, the ordered products from "ord_prod"
 * and the restaurant details from "restaurant_details".
 */
package com.telmezo.Onlivery_v3.data.model.history.validate

import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ValidateOrderData {

    /**
     * Private setters leave these fields to the JSON parser, so callers can only read them.
     */
    @Expose
    var changes: OrderChanges? = null
        private set
    @SerializedName("ord_prod")
    @Expose
    var orderProducts: List<OrderProduct>? = null
        private set
    @SerializedName("restaurant_details")
    @Expose
    var restaurant: Restaurant? = null
        private set


}
