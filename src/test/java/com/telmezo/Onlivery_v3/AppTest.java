package com.telmezo.Onlivery_v3;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import backend.Backend;

/** A fresh backend replacement for each test, and the app started from its launcher against it. */
@RunWith(ProvidersTestRunner.class)
public abstract class AppTest {
    /** The sample user of the backend's data file. */
    protected static final String MOBILE = "70123456";
    protected static final String PASSWORD = "1234";

    protected Backend backend;
    protected Device device;

    @Before
    public void startBackend() {
        // SPUtils keeps the preferences it first opened in a static field, which outlives a test.
        com.lanlera.util.SPUtils.clearPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A first run: the launcher screen, then wherever it routes a guest. */
    protected Device start() {
        device = Device.start(backend);
        return device;
    }

    /** A first run, then the sample user logs in from the location screen: the address screen. */
    protected Device startSignedIn() {
        start();
        waitFor("textViewLogin");
        device.tap("textViewLogin");
        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", PASSWORD);
        device.tap("buttonLogin");
        waitFor("editViewAddress");
        return device;
    }

    /** A first run; a guest picks a place in Hamra on the location screen and confirms its zone: the main screen. */
    protected Device guestOnMain() {
        start();
        waitFor("textviewLocation");
        pickPlace("textviewLocation", "Hamra", "33.897", "35.48");
        device.tap("buttonConfirm");
        device.tap("buttonConfirm");
        device.activity(MainActivity.class);
        return device;
    }

    /** The sample user logs in and saves an address in Hamra ("Near the bank"): the saved addresses. */
    protected Device signedInWithAddress() {
        startSignedIn();
        pickPlace("editViewAddress", "Hamra Street", "33.896", "35.48");
        device.type("editTextInstructions", "Near the bank");
        device.tap("buttonHome");
        device.tap("buttonDone");
        waitFor("Choose your zone");
        device.tap("buttonConfirm");
        waitFor("textViewAddress");
        return device;
    }

    /** The sample user logs in, adds an address and chooses it: the main screen. */
    protected Device signedInOnMain() {
        signedInWithAddress().tap("relativeLayoutChoose");
        device.activity(MainActivity.class);
        return device;
    }

    /** Taps the view that opens the place picker and picks a place there by its name and coordinates. */
    protected void pickPlace(String opener, String name, String latitude, String longitude) {
        device.tap(opener);
        device.type("text1", name);
        device.type("text2", latitude);
        device.type("input", longitude);
        device.tap("button1");
    }

    /** Settles again while a text is not shown yet (a call to the backend may still be on its way); the screen. */
    protected String waitFor(String text) {
        for (int i = 0; i < 10 && !device.screen().contains(text); i++) {
            device.settle(2_000);
        }
        return device.screen();
    }
}
