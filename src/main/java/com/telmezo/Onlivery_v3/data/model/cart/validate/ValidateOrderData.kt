/*
 * Parsed order-validation result holding one deliver integer, which callers can only read.
 */
package com.telmezo.Onlivery_v3.data.model.cart.validate

import com.google.gson.annotations.Expose

class ValidateOrderData {

    @Expose
    var deliver: Int? = null
        private set
}
