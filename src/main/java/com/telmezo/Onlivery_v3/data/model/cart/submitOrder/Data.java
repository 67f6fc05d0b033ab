/*
 * Gson target for the data object of an order submission reply, read only through getters.
 */
package com.telmezo.Onlivery_v3.data.model.cart.submitOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("share_metadata")
    @Expose
    private String shareMetaData;

    /**
     * Gson leaves int fields at 0 when their key is missing, so 0 here and in paymentTimeOut also
     * means absent.
     */
    @SerializedName("is_worldcup_active")
    @Expose
    private int isWorldcupActive;

    @SerializedName("payment_timeout")
    @Expose
    private int paymentTimeOut;




    public String getOrderId() {
        return orderId;
    }


    public String getShareMetaData() {
        return shareMetaData;
    }

    public int getIsWorldcupActive() {
        return isWorldcupActive;
    }

    public int getPaymentTimeOut() {
        return paymentTimeOut;
    }
}
