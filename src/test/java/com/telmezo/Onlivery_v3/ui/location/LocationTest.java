package com.telmezo.Onlivery_v3.ui.location;

import static org.junit.Assert.assertEquals;

import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.DeviceLocation;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LocationTest extends AppTest {

    /** A guest searches a place, confirms it and picks the backend's zone for that point. */
    @Test
    public void guestPicksPlaceAndZoneAndReachesMain() {
        start();
        pickPlace("textviewLocation", "Somewhere", "33.897", "35.48");
        device.tap("buttonConfirm");
        device.tap("buttonConfirm"); // the zone dialog's confirm, its first zone checked
        device.activity(MainActivity.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertEquals("1", SPUtils.getString(app, "ZONE_ID", ""));
        assertEquals("Hamra", SPUtils.getString(app, "ZONE_NAME", ""));
        assertEquals("1", SPUtils.getString(app, "CITY_ID", ""));
    }

    @Test
    public void pointWithoutZoneIsNotSupported() {
        start();
        pickPlace("textviewLocation", "Somewhere", "10.0", "10.0");
        device.tap("buttonConfirm");
        device.activity(LocationActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_delivery_location_not_supported),
                ShadowToast.getTextOfLatestToast());
    }

    /** A guest detects the location: no fix until the device has a position, then its zone's home list. */
    @Test
    public void guestDetectsTheLocationAndReachesMain() {
        start();
        device.tap("imageViewLocation");
        device.answerPermissions(true);
        assertEquals("Your location could not be found", ShadowToast.getTextOfLatestToast());
        DeviceLocation.set(33.897, 35.48, null);
        device.tap("imageViewLocation");
        device.tap("buttonConfirm");
        device.tap("buttonConfirm");
        device.activity(MainActivity.class);
        assertEquals("Hamra", device.text("textViewTitle"));
    }
}
