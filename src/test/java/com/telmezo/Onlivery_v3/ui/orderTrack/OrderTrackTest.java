/*
 * Places an order and follows it on the tracking screen. The order number shows with the
 * first-step animation. The test backend then moves the order on, and a poll is forced by running
 * each tracking fragment's refresh task by hand, after which the later animation must replace the
 * first. Sharing then sends a text naming the restaurant and the order number.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.telmezo.Onlivery_v3.ui.cart.CartAppTest;

import org.junit.Test;

public class OrderTrackTest extends CartAppTest {

    @Test
    public void trackingFollowsTheOrderAndShareSendsItsText() {
        cartWithOnePizza();
        placeOrder(false);
        OrderPlacedActivity placed = device.activity(OrderPlacedActivity.class);
        waitFor("Order N#10001");
        device.find("lottieViewDots", 0);

        backend.advanceOrder(backend.lastOrder().get("order_id").getAsString(), 600);
        // The 30-second poll comes due.
        for (android.support.v4.app.Fragment page : placed.getSupportFragmentManager().getFragments()) {
            // The task is run straight from the test, so no 30 seconds have to pass; it is run on
            // every TrackOrderFragment found among the activity's fragments.
            if (page instanceof TrackOrderFragment) {
                ((TrackOrderFragment) page).refreshTask.run();
            }
        }
        device.settle();
        device.find("lottieViewDots3", 0);
        // The colon matters: the screen lists views as "id: text", so "lottieViewDots:" matches
        // only the first-step view and not lottieViewDots3.
        assertFalse(device.screen(), device.screen().contains("lottieViewDots:"));

        device.tap("buttonShare");
        Intent shared = device.outside.get(device.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I just ordered from Pizza Roma on Onlivery! Order #10001", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
