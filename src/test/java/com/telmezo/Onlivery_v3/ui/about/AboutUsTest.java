/*
 * Takes a signed-in user from the main screen's fifth bottom navigation tab to the About screen.
 * It checks that the backend's text is shown, that tapping the maker's logo hands the maker's
 * address to an outside app, and that back leaves the screen.
 */
package com.telmezo.Onlivery_v3.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;

import org.junit.Test;

public class AboutUsTest extends AppTest {

    @Test
    public void aboutShowsTheBackendTextAndOpensTheMakersPage() {
        Device device = signedInOnMain();
        device.tap("bottom_navigation_container", 4);
        device.tap("textViewAbout");
        assertTrue(waitFor("textViewAboutUs").contains("textViewAboutUs: Onlivery brings food from your favourite restaurants to your door."));

        device.tap("imageViewIdeaLogo");
        // The first Intent in device.outside carries the address as its data string.
        assertEquals("https://developer.example/", device.outside.get(0).getDataString());

        device.back();
        assertFalse(device.screen().contains("textViewAboutUs"));
    }
}
