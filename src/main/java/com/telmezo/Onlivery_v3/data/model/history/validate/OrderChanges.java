/*
 * Holds the order-level changes that Gson parses from a validation reply: whether the location is
 * covered, whether every item was missed, the missed items as strings, and an order comment.
 */
package com.telmezo.Onlivery_v3.data.model.history.validate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderChanges {

    @SerializedName("is_covered")
    @Expose
    private boolean locationCovered;

    @SerializedName("all_items_missed")
    @Expose
    private boolean allItemsMissed;

    /**
     * Stays null when the JSON has no "missed_items" key, so callers should check before
     * iterating.
     */
    @SerializedName("missed_items")
    @Expose
    private ArrayList<String> missedItems;

    @SerializedName("order_comment")
    @Expose
    private String orderComment;


    public boolean isLocationCovered() {
        return locationCovered;
    }

    public boolean isAllItemsMissed() {
        return allItemsMissed;
    }


    public ArrayList<String> getMissedItems() {
        return missedItems;
    }


    public String getOrderComment() {
        return orderComment;
    }
}
