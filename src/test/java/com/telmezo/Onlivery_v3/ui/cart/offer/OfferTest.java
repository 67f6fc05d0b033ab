/*
 * Checks that the online payment screen's IS_OFFER_CLAIMED extra is "0" in two cases: when the
 * user declines the offer, and when the backend stops offering it. Both orders go through
 * CartAppTest's cart helpers.
 */
package com.telmezo.Onlivery_v3.ui.cart.offer;

import static org.junit.Assert.assertEquals;

import com.telmezo.Onlivery_v3.ui.cart.CartAppTest;
import com.telmezo.Onlivery_v3.ui.cart.OnlinePaymentActivity;

import org.junit.Test;

public class OfferTest extends CartAppTest {

    private String offerClaimed() {
        return device.activity(OnlinePaymentActivity.class).getIntent().getStringExtra("IS_OFFER_CLAIMED");
    }

    @Test
    public void declinedOrSkippedOfferIsNotClaimed() {
        cartWithOnePizza();
        placeOrder(true);
        device.tap("buttonDecline");
        assertEquals("0", offerClaimed());

        // With the backend's offer switched off, the second order shows no offer, so no decline
        // tap follows and the extra must still be "0".
        backend.setOrderOffer(false);
        device.back();
        device.activity(com.telmezo.Onlivery_v3.ui.main.MainActivity.class);
        device.tap("constraintLayoutViewCart");
        placeOrder(true);
        assertEquals("0", offerClaimed());
    }
}
