/*
 * Checks MainActivity's bottom navigation and cart bar. It covers which fragment each tab puts in
 * main_frame_layout, how back moves from a tab to home and then out, where guests are sent, and
 * the total the cart bar sums from stored order lines. It also covers the two startup dialogs that
 * system properties switch on. shown reads the fragment currently in the frame, and order builds
 * the Realm cart lines that the bar totals.
 */
package com.telmezo.Onlivery_v3.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.account.AccountFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryFragment;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragment;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoriteFragment;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Shadows;

public class MainTest extends AppTest {

    private static Fragment shown(Device device) {
        return device.activity(MainActivity.class).getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
    }

    @Test
    public void signedInUserSwitchesTabsAndBackReturnsHomeThenLeaves() {
        startSignedIn();
        // With a zone saved, a second start of the app opens MainActivity directly, which the tab
        // checks below rely on.
        SPUtils.saveString(device.activity(), "ZONE_ID", "1");
        Device main = Device.start(backend);
        Class<?>[] tabs = {HomeFragment.class, FavoriteFragment.class, EwalletFragment.class, HistoryFragment.class, AccountFragment.class};
        // The loop starts at 1 because tab 0 (home) is already shown; tabs[tab] is the fragment
        // class that tab must show.
        for (int tab = 1; tab < tabs.length; tab++) {
            main.tap("bottom_navigation_container", tab);
            assertEquals(tabs[tab], shown(main).getClass());
        }
        // From a later tab, the first back returns to home, and a second back finishes the
        // activity.
        main.back();
        assertTrue(shown(main) instanceof HomeFragment);
        main.back();
        assertTrue(main.activity().isFinishing());
    }

    @Test
    public void guestIsSentToLogInFromFavouritesWalletAndHistory() {
        Device device = guestOnMain();
        // Tabs 1 to 3 need an account. Each sends a guest to login, and back returns to home with
        // the navigation's current item reset to 0.
        for (int tab = 1; tab <= 3; tab++) {
            device.tap("bottom_navigation_container", tab);
            device.activity(LoginActivity.class);
            device.back();
            assertTrue(shown(device) instanceof HomeFragment);
            assertEquals(0, ((AHBottomNavigation) device.find("bottom_navigation", 0)).getCurrentItem());
        }
    }

    @Test
    public void cartBarShowsCountAndTotalAndOpensTheCart() throws Exception {
        Device device = guestOnMain();
        // Two lines for restaurant 2 are written straight to Realm: one costs 5000 plus 500 extra,
        // quantity 2; the other costs 3000, no extra, quantity 1.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(order(0, "2001", "5000", "500", "2"));
            realm.copyToRealmOrUpdate(order(1, "2002", "3000", "", "1"));
        });
        device.tap("bottom_navigation_container", 4);
        assertEquals(View.VISIBLE, device.find("constraintLayoutViewCart", 0).getVisibility());
        // (5000 + 500) x 2 + 3000 + the delivery fee 2000
        assertEquals("LL 16,000", ((TextView) device.find("textViewPrice", 0)).getText().toString());
        // The cart screen is opened, not rendered here (CartActivity is another job's).
        device.find("constraintLayoutViewCart", 0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
        Intent cart = Shadows.shadowOf(device.activity()).peekNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart opens for the restaurant of the stored lines, passed as the string extra "2".
        assertEquals("2", cart.getStringExtra("RESTAURANT_ID"));
    }

    /** A cart line as adding a product of Pizza Roma (restaurant 2, branch 21) stores it. */
    private static Order order(int index, String productId, String price, String extraPrice, String quantity) {
        // The product id is also the line id. Each line carries a delivery fee of 2000, and the
        // expected total counts it once.
        Order order = new Order();
        order.setIndex(index);
        order.setProductId(productId);
        order.setId(productId);
        order.setRestaurantId("2");
        order.setBranchId("21");
        order.setPrice(price);
        order.setExtraPrice(extraPrice);
        order.setQuantity(quantity);
        order.setDeliveryFees("2000");
        return order;
    }

    @Test
    public void withBothDialogSettingsOnMainAsksToRateThenWhetherTheZoneIsTheLocation() {
        // The two remote config switches are set as system properties; the finally block clears
        // them so later tests don't get the dialogs.
        System.setProperty("remote.config.show_address_dialog", "true");
        System.setProperty("remote.config.show_store_rate_dialog", "true");
        try {
            Device device = guestOnMain();
            assertTrue(device.screen(), device.screen().contains("alertTitle: Rate us"));
            // button2 dismisses the rate dialog. The location question then names the saved zone,
            // Hamra, and answering it with button2 sends the user to AddressActivity.
            device.tap("button2");
            assertTrue(device.screen(), device.screen().contains("alertTitle: Is this your current location?\nmessage: Hamra"));
            device.tap("button2");
            device.activity(AddressActivity.class);
        } finally {
            System.clearProperty("remote.config.show_address_dialog");
            System.clearProperty("remote.config.show_store_rate_dialog");
        }
    }
}
