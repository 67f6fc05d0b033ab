/*
 * Holds one stage of an order's tracking list, with its status, order number and selection flag,
 * as Gson maps it from JSON.
 */
package com.telmezo.Onlivery_v3.data.model.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking stage: id 0 submitted, 1 processed, 2 cooking, 3 on the way, 4 delivered.
 */
public class Datum {

    /**
     * Primitive ints default to 0 when the key is absent, so a missing id reads as the submitted
     * stage and a missing is_selected as not current.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * 1 marks the current stage.
     */
    @SerializedName("is_selected")
    @Expose
    private int isSelected;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
