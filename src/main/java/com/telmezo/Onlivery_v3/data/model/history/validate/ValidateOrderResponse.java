/*
 * Wraps the "data" object of an order validation reply, on top of the fields inherited from
 * BaseClass.
 */
package com.telmezo.Onlivery_v3.data.model.history.validate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class ValidateOrderResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private ValidateOrderData data;

    public ValidateOrderData getData() {
        return data;
    }

}
