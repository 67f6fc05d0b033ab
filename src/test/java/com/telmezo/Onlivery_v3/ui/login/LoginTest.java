package com.telmezo.Onlivery_v3.ui.login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        long t = System.currentTimeMillis();
        Device device = start();
        System.out.println("start " + (System.currentTimeMillis() - t));
        device.tap("textViewLogin");
        System.out.println("login " + (System.currentTimeMillis() - t));
        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", "9999");
        System.out.println("typed " + (System.currentTimeMillis() - t));
        device.find("buttonLogin", 0).performClick();
        for (int i = 0; i < 100; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try { device.find("snackbar_text", 0); break; } catch (AssertionError e) { }
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        System.out.println("tapped " + (System.currentTimeMillis() - t));
        System.out.println(device.screen());
        assertEquals("Wrong mobile number or password", ((TextView) device.find("snackbar_text", 0)).getText().toString());
    }
}
