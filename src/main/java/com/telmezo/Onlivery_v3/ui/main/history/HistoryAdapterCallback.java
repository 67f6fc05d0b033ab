/*
 * Lets the history list report taps on an order's image and status button.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import com.telmezo.Onlivery_v3.data.model.history.OrderHistory;

public interface HistoryAdapterCallback {
    void onTrackOrderClicked(OrderHistory orderHistory);
    void onHistoryProductClicked(OrderHistory orderHistory);
}
