/*
 * Checks where launching the app leads. A first-run guest goes to choosing a location, and a
 * minimum version above the app's own shows an update dialog whose button opens the store page.
 * Later runs of a signed-in user are routed by what is stored: the saved zone and what Realm
 * holds. A restaurant link opens that restaurant's page and saves the zones it serves.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import io.realm.Realm;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void guestFirstRunGoesToChooseLocation() {
        start().activity(LocationActivity.class);
    }

    @Test
    public void forcedUpdateShowsItsDialogAndOpensTheStore() {
        // A minimum far above the app's own version makes the update forced.
        backend.setMinAndroidVersion("50.0.0");
        Device device = start();
        device.find("message", 0);
        device.tap("button1");
        // The first intent sent outside is the store link carrying the app's package id.
        assertEquals("market://details?id=com.telmezo.Onlivery_v3", device.outside.get(0).getDataString());
        device.activity(SplashActivity.class);
    }

    @Test
    public void laterRunsRouteBySignInZoneAndCart() {
        Device device = startSignedIn();
        Activity app = device.activity(AddressActivity.class);
        device.relaunch();
        device.activity(AddressActivity.class);
        // Saving a zone id in shared preferences is what moves the next launch from the address
        // screen to the main screen.
        SPUtils.saveString(app, "ZONE_ID", "1");
        device.relaunch();
        device.activity(MainActivity.class);

        // With Realm emptied the next run goes to the location screen even though the zone is
        // saved; one stored cart Order then brings the main screen back.
        Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
        device.relaunch();
        device.activity(LocationActivity.class);
        Order order = new Order();
        order.setPrice("5000");
        order.setExtraPrice("");
        order.setQuantity("1");
        order.setDeliveryFees("2000");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(order));
        device.relaunch();
        device.activity(MainActivity.class);
    }

    /** A new guest opens the app from Burger House's link (backend-data.json): its page, in the zones it serves. */
    @Test
    public void linkOpensItsRestaurantInTheZonesItServes() {
        device = Device.start(backend, "https://onlivery.example/link/burger-house");
        assertEquals("Burger House", device.text("textViewRestaurantName"));
        // The zones are saved as a comma-separated list, "1,3" for Burger House.
        assertEquals("1,3", SPUtils.getString(device.activity(MainActivity.class), "COVERED_ZONE", ""));
        device.tap("textViewRestaurantCategory", "Sides");
        device.tap("relativeLayoutAddToCart");
        // Adding to the cart without a chosen location sends the guest to pick one first.
        device.activity(LocationActivity.class);
    }
}
