/*
 * Places an order through CartAppTest's helpers, then checks the history tab. An open order offers
 * Track, which opens order tracking. A finished one offers Reorder, which refills the cart at the
 * backend's current price. The search box filters the listed orders.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.cart.CartAppTest;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsActivity;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;

import io.realm.Realm;

import org.junit.Test;

public class HistoryTest extends CartAppTest {

    @Test
    public void anOrderIsTrackedWhileOpenThenReorderedWithItsNewPrice() throws Exception {
        cartWithOnePizza();
        placeOrder(false);
        // The backend's id for the placed order, which advanceOrder needs later.
        String orderId = backend.lastOrder().get("order_id").getAsString();
        device.back();
        device.activity(MainActivity.class);
        device.tap("bottom_navigation_container", 3);
        waitFor("Order N#10001");
        assertEquals("Track", device.text("buttonOrderStatus"));
        device.tap("buttonOrderStatus");
        device.activity(OrderPlacedActivity.class);
        device.tap("buttonOk");
        device.activity(MainActivity.class);
        device.tap("bottom_navigation_container", 3);
        waitFor("Order N#10001");

        // Advancing the order by 3600 and then pulling to refresh turns its button from Track to
        // Reorder.
        backend.advanceOrder(orderId, 3600);
        device.pull("swipeRefreshLayout", 0);
        assertEquals("Reorder", device.text("buttonOrderStatus"));
        device.tap("buttonOrderStatus");
        device.activity(HistoryDetailsActivity.class);
        assertEquals("Pepperoni", device.text("textViewProductName"));

        // The price changes before the reorder, so the cart must show and store 18000 rather than
        // the price the order was placed at.
        backend.setPrice("2002", 18000);
        device.tap("buttonConfirm");
        waitFor("textViewOk");
        device.tap("textViewOk");
        device.activity(CartActivity.class);
        assertEquals("Pepperoni", device.text("textViewItem"));
        assertEquals("18000", device.text("textViewError"));
        assertEquals("18000", Realm.getDefaultInstance().where(Order.class).findFirst().getPrice());
    }

    /** Types a search; the app waits 400 ms (on RxJava's clock, real time) after the last change. */
    private void search(String text) {
        device.type("search_src_text", text);
        // 600 ms is past the 400 ms wait, so the filtered list is in place when the caller reads
        // the screen.
        device.pass(600);
    }

    @Test
    public void searchKeepsOnlyMatchingOrders() throws Exception {
        cartWithOnePizza();
        placeOrder(false);
        device.back();
        device.tap("bottom_navigation_container", 3);
        waitFor("Order N#10001");
        device.tap("search_button");
        search("Sushi");
        assertFalse(device.screen().contains("Order N#10001"));
        // Sushi removed the order from the list, and the lowercase roma brings it back.
        search("roma");
        assertTrue(device.screen().contains("Order N#10001"));
    }
}
