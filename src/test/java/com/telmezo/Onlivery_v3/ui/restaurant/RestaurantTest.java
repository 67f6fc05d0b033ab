/*
 * Holds helpers that other tests call: they open a restaurant from the home list, find the
 * restaurant page, tap a named product's action and read the cart total. The tests of its own
 * cover the first-visit tooltip, one open category at a time, product details, adding to the cart,
 * the offers pager, pull to refresh, keeping or replacing a cart from another restaurant, a closed
 * restaurant, and favourites and rating for guests and signed-in users. Cart state is checked both
 * on screen and in Realm's Order rows.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.offers.FullOfferActivity;

import io.realm.Realm;

import org.junit.Test;

public class RestaurantTest extends AppTest {

    /** Opens the n-th restaurant of the home list. */
    public static void open(Device device, int n) {
        device.tap("cardView", n);
    }

    /** Opens the n-th restaurant the first time: its tooltip (on real time) shows, and "Got it" ends it. */
    public static void openFirstTime(Device device, int n) {
        open(device, n);
        // Polls at most 20 times, 300 ms each, so up to 6 seconds of real time; if the tooltip
        // never shows, the loop just ends and the tap is tried anyway.
        for (int i = 0; i < 20 && !device.screen().contains("textViewGotit"); i++) {
            device.pass(300);
        }
        device.tap("textViewGotit");
    }

    /** The restaurant page (it lies over the home list, whose views stay shown). */
    public static View page(Device device) {
        // The first RestaurantFragment among the activity's fragments gives the page's root view,
        // so lookups from it skip the home list's views underneath.
        for (Fragment f : ((FragmentActivity) device.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RestaurantFragment) return f.getView();
        }
        // The screen dump in the message shows what was there instead.
        throw new AssertionError("no restaurant page\n" + device.screen());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The action (add to cart, customize, more) of the shown product with this name. */
    public static void tapProduct(Device device, String product, int actionId) {
        // The loop has no end test: it stops at the first shown item with this name, or when
        // device.find fails on an index past the shown items.
        for (int i = 0; ; i++) {
            View v = device.find("textViewItemName", i);
            if (((TextView) v).getText().toString().equals(product)) {
                while (v.findViewById(actionId) == null) v = (View) v.getParent();
                v.findViewById(actionId).performClick();
                device.settle();
                return;
            }
        }
    }

    public static String cartTotal(Device device) {
        // Reads the cart bar's price text, such as "LL 6,000", from the first
        // constraintLayoutViewCart.
        return text(device.find("constraintLayoutViewCart", 0), R.id.textViewPrice);
    }

    @Test
    public void guestOpensARestaurantBrowsesTheMenuAndAddsToTheCart() throws Exception {
        guestOnMain();
        // The first visit: the first category is open and the tooltip shows until "Got it".
        openFirstTime(device, 1);
        View page = page(device);
        assertEquals("Burger House", text(page, R.id.textViewRestaurantName));
        assertTrue(device.screen().contains("Classic Burger"));

        // Opening "Sides" closes "Burgers".
        device.tap("textViewRestaurantCategory", "Sides");
        assertTrue(device.screen().contains("French Fries"));
        assertFalse(device.screen().contains("Classic Burger"));

        tapProduct(device, "Soft Drink", R.id.relativeLayoutMore);
        assertTrue(device.screen().contains("A chilled can of cola, orange or lemon soda, served with ice"));
        device.tap("textViewOk");

        tapProduct(device, "French Fries", R.id.relativeLayoutAddToCart);
        assertEquals("LL 6,000", cartTotal(device));
        assertEquals(1, Realm.getDefaultInstance().where(Order.class).findAll().size());

        // The offers strip opens its full-screen pager.
        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView)).scrollToPosition(0);
        device.settle();
        ((ViewGroup) page.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.imageViewFeature).performClick();
        device.settle();
        device.activity(FullOfferActivity.class);
        device.tap("buttonGoBack");

        // Pull to refresh reloads the menu.
        backend.removeProduct("1002");
        device.pull("swipeRefreshLayout", 1); // the page's, over the home list's
        device.tap("textViewRestaurantCategory", "Burgers");
        assertTrue(device.screen().contains("Classic Burger"));
        // The backend's product 1002 is expected to be Chicken Burger, so its absence proves the
        // pull reloaded the menu.
        assertFalse(device.screen().contains("Chicken Burger"));
        device.back();

        // Another restaurant: no tooltip any more, and its product asks to keep or replace the cart.
        open(device, 0);
        // Card 0 is Pizza Roma, the restaurant the favourite tests name.
        assertEquals("LL 12,000", text(page(device), R.id.textViewMinimumOrder));
        assertEquals("LL 2,500", text(page(device), R.id.textViewDeliveryFee));
        assertFalse(device.screen().contains("textViewGotit"));
        device.tap("textViewRestaurantCategory", "Pizzas");
        tapProduct(device, "Pepperoni", R.id.relativeLayoutAddToCart);
        assertTrue(device.screen().contains("Your cart holds items from another restaurant. Replace them?"));
        // button2 is the dialog's negative button: the fries are kept and the total stays at LL
        // 6,000.
        device.tap("button2");
        assertEquals("LL 6,000", cartTotal(device));
        tapProduct(device, "Pepperoni", R.id.relativeLayoutAddToCart);
        // button1, the positive one, replaces the cart: 19,500 is one Pepperoni with the 2,500
        // delivery fee checked above.
        device.tap("button1");
        assertEquals("LL 19,500", cartTotal(device));
    }

    @Test
    public void aClosedRestaurantRefusesToAddToTheCart() {
        guestOnMain();
        // The search narrows the home list so that the closed restaurant is card 0.
        device.type("search_src_text", "Green");
        waitFor("Green Bowl");
        open(device, 0);
        tapProduct(device, "Fattoush", R.id.relativeLayoutAddToCart);
        assertEquals("The restaurant is closed, you can't add to the cart now", device.snackbar());
        // No Order row in Realm shows the refusal came before anything was stored.
        assertEquals(0, Realm.getDefaultInstance().where(Order.class).findAll().size());
    }

    @Test
    public void aGuestIsSentToLogInToFavourite() throws Exception {
        guestOnMain();
        openFirstTime(device, 0);
        device.tap("fabFavourite");
        device.activity(LoginActivity.class);
    }

    @Test
    public void signedInUserFavouritesUnfavouritesAndRates() throws Exception {
        Device device = signedInOnMain();
        openFirstTime(device, 0);
        device.tap("fabFavourite");
        assertEquals("Pizza Roma was added to your favourites", device.snackbar());
        device.tap("fabFavourite");
        // Only "removed" is checked, so the rest of the message may change without failing the
        // test.
        assertTrue(device.snackbar(), device.snackbar().contains("removed"));

        device.tap("fabRate");
        device.tap("textViewSubmit");
        // Nothing chosen yet: the sheet refuses it itself.
        assertEquals(device.activity().getString(R.string.restaurant_err_text_rate_restaurant), device.text("textViewErrorMessage"));
        // 90 is the position the success line below expects to read as 5.
        device.slide("seekBarRatingBar", 90);
        device.tap("textViewSubmit");
        assertTrue(device.screen().contains("textViewRatingSuccess: 5"));
        device.settle(5_000);
        // Pizza Roma had 4 and 3: with 5 the average is 4.0.
        assertEquals("4.0", text(page(device), R.id.textViewRating));
        // Rating works in a sheet over the page, so the activity is still MainActivity.
        device.activity(MainActivity.class);
    }
}
