/*
 * Opens Contact us from the account tab and waits for the backend's support details to show. It
 * then checks that tapping the support email sends a mailto view intent. It also checks that, once
 * CALL_PHONE is granted, tapping the phone number sends a tel: call intent.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContactUsTest extends AppTest {

    @Test
    public void contactShowsTheBackendDetailsAndStartsMailAndCall() {
        Device device = signedInOnMain();
        device.tap("bottom_navigation_container", 4);
        device.tap("textViewContactUs");
        String screen = waitFor("support@onlivery.example");
        assertTrue(screen, screen.contains("textViewDeliveryIssues: We are here for you every day from 9 am to midnight."));
        assertTrue(screen, screen.contains("support@onlivery.example"));
        assertTrue(screen, screen.contains("-: 70 123 456"));

        // #0 is the account's own email, under the contact screen.
        device.tap("textViewEmail", 1);
        // device.outside collects the intents sent out of the app, and the mail intent is the
        // first of them.
        Intent mail = device.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // The user allows calls in the system's permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        device.tap("textViewPhoneNumber");
        // The call intent is taken as the last one sent, after the mail intent.
        Intent call = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString().startsWith("tel:"));
    }
}
