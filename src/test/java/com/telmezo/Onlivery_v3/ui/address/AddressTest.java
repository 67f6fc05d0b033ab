package com.telmezo.Onlivery_v3.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.DeviceLocation;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddressTest extends AppTest {

    @Test
    public void addEditChooseAndDeleteAnAddress() {
        Device device = signedInWithAddress();
        assertEquals("Hamra Street", device.text("textViewAddress"));

        device.tap("relativeLayoutEdit");
        assertEquals("Near the bank", device.text("editTextInstructions"));
        device.type("editTextInstructions", "Near the school");
        device.tap("buttonDone");
        waitFor("Saved addresses");
        device.tap("relativeLayoutEdit");
        assertEquals("Near the school", device.text("editTextInstructions"));
        device.back();

        device.tap("relativeLayoutChoose");
        device.activity(MainActivity.class);
        // The "" argument is the default for an absent key, so these checks fail if choosing
        // stored nothing.
        assertEquals("1", SPUtils.getString(RuntimeEnvironment.getApplication(), "ZONE_ID", ""));
        assertEquals("Home", SPUtils.getString(RuntimeEnvironment.getApplication(), "ZONE_NAME", ""));
        device.back();

        device.tap("relativeLayoutDelete");
        // button1 is the id Android gives an AlertDialog's positive button, so this confirms the
        // delete.
        device.tap("button1");
        assertTrue(waitFor("No saved addresses yet.").contains("No saved addresses yet."));
        // Deleting the chosen address also removes its zone, leaving the default "".
        assertEquals("", SPUtils.getString(RuntimeEnvironment.getApplication(), "ZONE_ID", ""));
    }

    @Test
    public void emptyInstructionsAndAPlaceOutsideTheZonesAreRefused() {
        Device device = startSignedIn();
        // Latitude 34.5, longitude 35.0 lies in none of the backend's zones, which the refusal
        // below depends on.
        pickPlace("editViewAddress", "Sea", "34.5", "35.0");
        device.tap("buttonHome");
        device.tap("buttonDone");
        // Done with empty instructions keeps the form open and shows the required-field error
        // instead of saving.
        assertTrue(device.screen().contains("textinput_error: This field is required"));

        device.type("editTextInstructions", "On the boat");
        // tapAndLook instead of tap, so the snackbar is still up when the screen is read.
        tapAndLook(device, "buttonDone");
        assertTrue(waitFor("We do not deliver to this location yet").contains("We do not deliver to this location yet"));
        // The snackbar sits on the screen, above the bottom margin.
        assertTrue(((View) device.find("snackbar_text", 0).getParent().getParent()).getTop() >= 0);
        assertFalse(device.screen().contains("buttonConfirm"));
        // After the refusal the user stays on AddressActivity, and no confirm button appears.
        device.activity(AddressActivity.class);
    }

    /** Taps and lets only 1 s of the clock pass, so a long snackbar (2.75 s) is still shown. */
    public static void tapAndLook(Device device, String idName) {
        // find with index 0 takes the first view with that id; clicking it directly lets this
        // method choose how much clock passes.
        device.find(idName, 0).performClick();
        device.settle(1_000);
    }

    @Test
    public void detectingTheLocationOpensTheFormAtTheDevicesPosition() {
        Device device = startSignedIn();
        DeviceLocation.set(33.8961, 35.4823, "Bliss Street, Beirut");
        device.tap("buttonDetectLocation");
        // Granting the location permission lets the detection go on to read the last location.
        device.answerPermissions(true);
        assertEquals("Bliss Street, Beirut", device.text("editViewAddress"));
        device.type("editTextInstructions", "Near the bank");
        device.tap("buttonHome");
        device.tap("buttonDone");
        assertTrue(waitFor("Choose your zone").contains("Hamra")); // the zone of the position's coordinates
    }
}
