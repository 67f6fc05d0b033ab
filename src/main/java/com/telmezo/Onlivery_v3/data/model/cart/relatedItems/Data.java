/*
 * Gson target holding only the integer read from the onlira_balance key.
 */
package com.telmezo.Onlivery_v3.data.model.cart.relatedItems;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {


    /**
     * Stays null when the key is absent.
     */
    @SerializedName("onlira_balance")
    @Expose
    private Integer ewalletBalance = null;


    public Integer getEwalletBalance() {
        return ewalletBalance;
    }



}
