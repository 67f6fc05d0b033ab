package com.telmezo.Onlivery_v3;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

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

    /** A first run, then the sample user logs in from the location screen. */
    protected Device startSignedIn() {
        start();
        device.tap("textViewLogin");
        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", PASSWORD);
        device.tap("buttonLogin");
        return device;
    }
}
