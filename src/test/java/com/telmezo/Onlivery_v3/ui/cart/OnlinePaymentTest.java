/*
 * Tests paying for an order by card from the one-pizza cart. payByCard places a card order,
 * accepts the prompt and returns OnlinePaymentActivity's WebView, which DeviceWebView fills with
 * the backend replacement's gateway pages. The tests cover a card declined by default, a card
 * accepted after backend.acceptCards, and a payment that times out after
 * backend.setPaymentTimeout. Each wait loop advances the clock in at most 50 steps until the
 * expected state appears, then asserts it, so a state that never comes fails the test.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telmezo.Onlivery_v3.DeviceWebView;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.TimeOutActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OnlinePaymentTest extends CartAppTest {

    private WebView payByCard() {
        cartWithOnePizza();
        placeOrder(true);
        device.tap("buttonAccept");
        return device.activity(OnlinePaymentActivity.class).findViewById(R.id.webView);
    }

    /** The gateway's stand-in declines the card: its message is shown, the payment screen closes, the cart stays. */
    @Test
    public void declinedCardKeepsTheCartAndTheOrderUnpaid() {
        WebView webView = payByCard();
        String orderId = backend.lastOrder().get("order_id").getAsString();
        // The gateway address carries the amount 19500, restaurant 2 and this order's id; the
        // first argument prints the actual address if it does not match.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().matches(
                "https://payment-api\\.delivery\\.example\\?cust_id=\\d+&ADR_ID=&amount=19500&Ref=0&RST_ID=2&ORD_ID=" + orderId + "&offer=1"));
        // Submits the gateway page's form fields to its action, as a person paying would.
        DeviceWebView.card(device, false);
        assertEquals("Your card was declined; nothing was paid.", ShadowToast.getTextOfLatestToast().trim());
        device.activity(MainActivity.class);
        // The order stays marked as a card order but unpaid, and its line stays in the Realm cart.
        assertTrue(backend.lastOrder().get("card").getAsBoolean());
        assertFalse(backend.lastOrder().get("paid").getAsBoolean());
        assertEquals(1, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    @Test
    public void acceptedCardPaysTheOrderAndEmptiesTheCart() {
        backend.acceptCards();
        payByCard();
        DeviceWebView.card(device, false);
        device.activity(OrderPlacedActivity.class);
        assertTrue(backend.lastOrder().get("paid").getAsBoolean());
        assertEquals(0, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    /** The gateway's checkout page loads twice, which starts the payment's time. */
    @Test
    public void paymentTimeOutCancelsTheOrderAndReturnsToTheMainScreen() {
        // Set before paying, so the timer the checkout page starts runs out within the loops
        // below.
        backend.setPaymentTimeout(1);
        payByCard();
        // Up to 50 steps of 100 ms, which is 5 s of clock, for TimeOutActivity to appear.
        for (int i = 0; i < 50 && !(device.activity() instanceof TimeOutActivity); i++) {
            device.settle(100);
        }
        device.activity(TimeOutActivity.class);
        for (int i = 0; i < 50 && !backend.lastOrder().get("timed_out").getAsBoolean(); i++) {
            device.settle(100);
        }
        assertTrue(backend.lastOrder().get("timed_out").getAsBoolean());
        // Returning to the main screen is given longer: up to 50 steps of 1 s.
        for (int i = 0; i < 50 && !(device.activity() instanceof MainActivity); i++) {
            device.settle(1_000);
        }
        device.activity(MainActivity.class);
    }
}
