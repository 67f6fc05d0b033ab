package com.telmezo.Onlivery_v3.ui.cart;

import android.widget.TextView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;

/** Tests that start from a signed-in user's cart and the orders placed from it. */
public abstract class CartAppTest extends AppTest {

    /**
     * The sample user signs in, saves and chooses an address in Hamra, adds Pizza Roma's Pepperoni
     * (LL 17,000, delivery fee LL 2,500) from the restaurant page and opens the cart.
     */
    protected Device cartWithOnePizza() {
        // A new process starts with it on; a reorder in an earlier test turned it off.
        ShouldShowAddressDialog.INSTANCE.setShouldShowAddressDialog(true);
        start();
        waitFor("textViewLogin");
        device.tap("textViewLogin");
        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", PASSWORD);
        device.tap("buttonLogin");
        waitFor("editViewAddress");
        device.tap("editViewAddress");
        device.type("text1", "Hamra Street");
        device.type("text2", "33.896");
        device.type("input", "35.48");
        device.tap("button1");
        device.type("editTextInstructions", "Near the bank");
        device.tap("buttonHome");
        device.tap("buttonDone");
        device.tap("buttonConfirm");
        waitFor("relativeLayoutChoose");
        device.tap("relativeLayoutChoose");
        waitFor("Pizza Roma");
        device.tap("cardView", 0);
        waitFor("Pepperoni");
        device.tap("relativeLayoutAddToCart", 0);
        device.tap("constraintLayoutViewCart");
        waitFor("textViewTotal: LL 19,500");
        device.activity(CartActivity.class);
        return device;
    }

    /** From the cart: pay by card or cash, confirm and deliver to the saved address. */
    protected void placeOrder(boolean card) {
        device.tap(card ? "radioButtonCreditCard" : "radioButtonCash");
        device.tap("buttonConfirm");
        waitFor("textViewChoice");
        device.tap("textViewChoice", 0);
    }

    /** Settles again while a text is not shown yet (a call to the backend may still be on its way). */
    protected String waitFor(String text) {
        for (int i = 0; i < 10 && !device.screen().contains(text); i++) {
            device.settle(2_000);
        }
        return device.screen();
    }

    protected String text(String idName) {
        return ((TextView) device.find(idName, 0)).getText().toString();
    }
}
