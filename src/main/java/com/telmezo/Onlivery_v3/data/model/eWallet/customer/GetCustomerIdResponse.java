/*
 * Gson target for the customer id lookup, holding its payload under "data".
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.customer;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class GetCustomerIdResponse extends BaseClass {
    @Expose
    private CustomerData data;

    public CustomerData getData() {
        return data;
    }
}
