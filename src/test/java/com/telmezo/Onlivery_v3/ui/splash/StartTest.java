package com.telmezo.Onlivery_v3.ui.splash;

import static org.junit.Assert.assertTrue;

import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.ProvidersTestRunner;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.Backend;

@RunWith(ProvidersTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherShowsSplashFromTheManifest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(com.telmezo.Onlivery_v3.R.id.constraintLayout).isShown());
    }

    @Test
    public void guestFirstRunGoesToChooseLocation() {
        Device device = Device.start(backend);
        device.activity(LocationActivity.class);
    }
}
