package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

/**
 * What the payment presenter asks of the screen showing the payment page.
 */
public interface OnlinePaymentView extends BaseMvpView {

    void loadWebPage(String customerId, String restaurantId, String orderId, String isOfferClaimed);

    void onOrderTimedOut();

    void endActivity();

    void redirectToResultPage(boolean isSuccessful);

    void confirmOrder(String orderId, String message, String referenceNumber);
}
