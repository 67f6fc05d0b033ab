/*
 * Drives an order from a one-pizza cart to the tracking screen and into the match prediction
 * screen. Submitting with no result chosen gives a snackbar. A chosen result is then submitted and
 * shared, and the share text is read from the last intent the device recorded. After "Got it" the
 * flow returns to the tracking screen, which then no longer shows its World Cup button.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.telmezo.Onlivery_v3.ui.cart.CartAppTest;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;

import org.junit.Test;

public class PredictionTest extends CartAppTest {

    @Test
    public void predictShareAndFinishFromTheTrackingScreen() {
        cartWithOnePizza();
        placeOrder(false);
        device.tap("buttonWorldCup");
        device.activity(MatchPredictionActivity.class);
        waitFor("Brazil");
        device.tap("buttonSubmit");
        assertEquals("Please select a result", device.snackbar());

        device.tap("textViewTeam1Win");
        device.tap("buttonSubmit");
        device.tap("buttonShare");
        // The last recorded intent is the chooser, and the share itself sits wrapped in its
        // EXTRA_INTENT, so the text is read one level down.
        Intent chooser = device.outside.get(device.outside.size() - 1);
        assertEquals("My prediction for Brazil vs Germany: Brazil wins. Make yours on Onlivery!",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The chosen app is not here: the device hands the chooser's RESULT_CANCELED back.
        waitFor("buttonGotIt");
        device.tap("buttonGotIt");
        device.activity(OrderPlacedActivity.class);
        assertFalse(device.screen().contains("buttonWorldCup"));
    }
}
