package com.telmezo.Onlivery_v3.ui.splash;

import static org.junit.Assert.assertTrue;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashFromTheManifest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(com.telmezo.Onlivery_v3.R.id.constraintLayout).isShown());
    }

    @Test
    public void guestFirstRunGoesToChooseLocation() {
        start().activity(LocationActivity.class);
    }
}
