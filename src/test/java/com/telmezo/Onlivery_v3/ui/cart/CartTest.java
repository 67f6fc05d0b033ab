/*
 * Checks ordering from a cart holding one Pepperoni, where LL 17,000 plus the LL 2,500 delivery
 * fee gives LL 19,500. The tests cover a cash order, a voucher, removing a cart line, and a guest
 * being sent to registration. Cart lines are kept in Realm as Order objects, so counting them
 * shows whether the cart was emptied. backend.lastOrder gives the JSON of the last order the
 * backend received, or null when none was placed.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;

import io.realm.Realm;

import org.junit.Test;

public class CartTest extends CartAppTest {

    @Test
    public void cashOrderIsPlacedAndShowsTheOrderPlacedScreen() {
        cartWithOnePizza();
        placeOrder(false);
        device.activity(OrderPlacedActivity.class);
        assertTrue(device.screen().contains("Your order has been placed, pay cash on delivery"));
        JsonObject order = backend.lastOrder();
        // The total reaches the backend as a plain integer: 17,000 + 2,500 = 19,500.
        assertEquals(19500, order.get("total").getAsInt());
        assertFalse(order.get("card").getAsBoolean());
        // A placed cash order empties the cart, so no Order rows are left in Realm.
        assertEquals(0, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    @Test
    public void voucherCodeLowersTheTotalAndTheOrder() {
        cartWithOnePizza();
        device.tap("textViewAddVoucher");
        device.type("editTextVoucherCode", "PIZZA10");
        device.tap("buttonAddVoucher");
        // PIZZA10 takes LL 10,000 off the total: 19,500 − 10,000 = 9,500, and the same amount is
        // sent with the order.
        assertEquals("- LL 10,000", device.text("textViewVoucherField"));
        assertEquals("LL 9,500", device.text("textViewTotal"));
        placeOrder(false);
        assertEquals(9500, backend.lastOrder().get("total").getAsInt());
    }

    @Test
    public void removingALineLeavesTheTotalsRight() {
        cartWithOnePizza();
        // Back returns to the restaurant page, where adding Pepperoni again makes a second cart
        // line.
        device.back();
        device.tap("relativeLayoutAddToCart", 0);
        device.tap("constraintLayoutViewCart");
        // Two lines with one delivery fee: 2 × 17,000 + 2,500 = 36,500.
        assertEquals("LL 36,500", device.text("textViewTotal"));
        // Deleting the second line (index 1) brings back 17,000 + 2,500 = 19,500 and leaves one
        // Order in Realm.
        device.tap("relativeLayoutDelete", 1);
        assertEquals("LL 17,000", device.text("textViewSubTotal"));
        assertEquals("LL 2,500", device.text("textViewDeliveryFee"));
        assertEquals("LL 19,500", device.text("textViewTotal"));
        assertEquals(1, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    @Test
    public void guestConfirmingGoesToRegistration() {
        Device device = guestOnMain();
        waitFor("Pizza Roma");
        device.tap("cardView", 0);
        waitFor("Pepperoni");
        device.tap("relativeLayoutAddToCart", 0);
        device.tap("constraintLayoutViewCart");
        device.tap("buttonConfirm");
        device.activity(RegisterActivity.class);
        // The guest is stopped before any order reaches the backend.
        assertEquals(null, backend.lastOrder());
    }
}
