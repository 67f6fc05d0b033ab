/*
 * Checks the product customization screen against the cart rows Realm holds. One test refuses a
 * missing size, then picks a size, an extra and a quantity of two, and checks the shown meal
 * price, the cart total with delivery fee and the single stored line. The other confirms a burger
 * with a drink and an addon, then edits that line without changes and checks that its extra price
 * is not counted twice.
 */
package com.telmezo.Onlivery_v3.ui.product;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantTest;

import io.realm.Realm;

import org.junit.Test;

public class ProductCustomizationTest extends AppTest {

    @Test
    public void aSizeAnExtraAndTheQuantityGoToTheCartAtTheirPrice() throws Exception {
        guestOnMain();
        RestaurantTest.openFirstTime(device, 0);
        RestaurantTest.tapProduct(device, "Margherita", R.id.relativeLayoutCustomize);
        device.activity(ProductCustomizationActivity.class);

        // The size left on its hint is refused with the code's message.
        device.tap("buttonConfirm");
        assertEquals("Please fill in all the required options", device.snackbar());
        device.activity(ProductCustomizationActivity.class);

        ((Spinner) device.find("spinnerSizes", 0)).setSelection(2);
        device.settle();
        device.tap("toggleButtonExtras", 0);
        device.tap("imageButtonPlus");
        // 38,000 is (19,000 + 2,000) × 2: the chosen size with its one extra, times the quantity
        // raised from one to two.
        assertEquals("LL 38,000", device.activity().<android.widget.TextView>findViewById(R.id.textViewMealPrice).getText().toString());
        device.tap("buttonConfirm");

        device.activity(MainActivity.class);
        // Large 19,000 and Extra mozzarella 2,000, twice, and the delivery fee 2,500.
        assertEquals("LL 44,500", RestaurantTest.cartTotal(device));
        // findFirst is enough here because the next check proves the cart holds this one line
        // only; the quantity is stored as text, hence "2".
        Order line = Realm.getDefaultInstance().where(Order.class).findFirst();
        assertEquals("2", line.getQuantity());
        assertEquals(1, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    @Test
    public void editingACartLineWithADrinkKeepsItsPrice() throws Exception {
        guestOnMain();
        RestaurantTest.openFirstTime(device, 1);
        RestaurantTest.tapProduct(device, "Classic Burger", R.id.relativeLayoutCustomize);
        for (String spinner : new String[] {"spinnerSizes", "spinnerDrinks", "spinnerAddons"}) {
            ((Spinner) device.find(spinner, 0)).setSelection(1);
            device.settle();
        }
        device.tap("buttonConfirm");
        // Cola 1,500 and Fries 3,000.
        assertEquals("4500", Realm.getDefaultInstance().where(Order.class).findFirst().getExtraPrice());

        device.tap("constraintLayoutViewCart");
        // Index 0 edits the only cart line; if confirming it added the drink and fries again, the
        // extra price would read 9000 instead of 4500.
        device.tap("relativeLayoutEdit", 0);
        device.activity(ProductCustomizationActivity.class);
        // Confirmed unchanged, the line keeps its extras once.
        device.tap("buttonConfirm");
        assertEquals("4500", Realm.getDefaultInstance().where(Order.class).findFirst().getExtraPrice());
    }
}
