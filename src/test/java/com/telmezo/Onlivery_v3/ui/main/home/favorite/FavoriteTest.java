/*
 * Checks the heart toggle on restaurant rows. A signed-in user's heart on the home list puts the
 * restaurant in the favourites tab, and unhearting it there removes it. A guest's heart leads to
 * login instead.
 */
package com.telmezo.Onlivery_v3.ui.main.home.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;

import org.junit.Test;

public class FavoriteTest extends AppTest {

    @Test
    public void aHeartOnTheListShowsInFavouritesAndUnheartingThereEmptiesIt() {
        Device device = signedInOnMain();
        device.tap("toggleButtonHeart", 0);
        assertEquals("Pizza Roma was added to your favourites", device.snackbar());

        device.tap("bottom_navigation_container", 1);
        String favourites = device.screen();
        // Only the hearted restaurant, Pizza Roma, is listed in the favourites tab.
        assertTrue(favourites, favourites.contains("FavoriteFragment") && favourites.contains("textViewRestaurantName: Pizza Roma"));
        assertFalse(favourites.contains("Burger House"));

        device.tap("toggleButtonHeart", 0);
        assertEquals("Pizza Roma was removed from your favourites", device.snackbar());
        // Switching to home and back to tab 1 reloads favourites, which now shows the empty-list
        // message.
        device.tap("bottom_navigation_container", 0);
        device.tap("bottom_navigation_container", 1);
        assertTrue(device.screen().contains("-: You have no favourite restaurants yet."));
    }

    @Test
    public void aGuestsHeartAsksToLogIn() {
        Device device = guestOnMain();
        device.tap("toggleButtonHeart", 0);
        device.activity(LoginActivity.class);
    }
}
