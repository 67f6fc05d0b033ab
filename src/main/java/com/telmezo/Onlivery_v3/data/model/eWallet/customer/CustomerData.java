/*
 * Gson model carrying only the customer id, read from the JSON key user_id.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerData {
    @SerializedName("user_id")
    @Expose
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }
}
