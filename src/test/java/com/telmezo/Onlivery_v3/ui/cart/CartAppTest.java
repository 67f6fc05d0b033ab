package com.telmezo.Onlivery_v3.ui.cart;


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
        signedInOnMain();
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
}
