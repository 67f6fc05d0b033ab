/*
 * Gson-parsed page of order history, holding the current page number, the highest page number and
 * that page's orders.
 */
package com.telmezo.Onlivery_v3.data.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryData {
    /**
     * Page counters stay 0 if their keys are absent from the JSON.
     */
    @Expose
    @SerializedName("current_page")
    private int currentPage;
    @Expose
    @SerializedName("max_page")
    private int maxPage;
    @Expose
    @SerializedName("orders_history")
    private List<OrderHistory> orderHistories;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public List<OrderHistory> getOrderHistories() {
        return orderHistories;
    }
}
