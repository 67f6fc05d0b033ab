/*
 * Callbacks the presenter uses to fill, extend, clear and mark empty the history list, on top of
 * the shared BaseMvpView ones.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import com.telmezo.Onlivery_v3.data.model.history.OrderHistory;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.List;

interface HistoryMvpView extends BaseMvpView {

    void setOrderHistoryItems(List<OrderHistory> orderHistoryList);

    void addOrderHistoryItems(List<OrderHistory> orderHistoryList);

    void clearOrderHistoryItems();

    void showNoSearchItem();


}
