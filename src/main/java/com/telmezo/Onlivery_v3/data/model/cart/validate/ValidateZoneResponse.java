/*
 * Gson target for a zone validation reply, holding its payload under the JSON key "data".
 */
package com.telmezo.Onlivery_v3.data.model.cart.validate;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class ValidateZoneResponse extends BaseClass {
    @Expose
    private ValidateOrderData data;

    public ValidateOrderData getData() {
        return data;
    }
}
