package com.telmezo.Onlivery_v3.ui.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.updates.details.UpdatesDetailsActivity;

import org.junit.Test;

public class UpdatesTest extends AppTest {

    @Test
    public void recentUpdatesAndTheirDetailsClearTheUpdatesBadge() {
        Device device = signedInOnMain();
        // The home list says there are unread updates: the account tab (the last) shows its dot.
        assertEquals("0", device.text("bottom_navigation_notification", 4));
        device.tap("bottom_navigation_container", 4);
        waitFor("textViewFirstName: Rami");
        // The profile says there are updates not yet read: the updates row shows its badge.
        assertEquals(View.VISIBLE, device.find("imageViewUpdates", 0).getVisibility());

        device.tap("textViewUpdates");
        device.activity(UpdatesActivity.class);
        String screen = waitFor("Pay with your e-wallet");
        assertTrue(screen, screen.contains("textViewTitle: New restaurants in Hamra"));
        assertTrue(screen, screen.contains("textViewTitle: Pay with your e-wallet"));

        device.tap("linearLayoutUpdate", 1);
        device.activity(UpdatesDetailsActivity.class);
        screen = device.screen();
        assertTrue(screen, screen.contains("textViewTitle: Pay with your e-wallet"));
        assertTrue(screen, screen.contains("textViewDetails: Use your Onlivery balance at checkout."));
        device.tap("imageView");
        assertEquals("https://onlivery.example/news/2", device.outside.get(0).getDataString());

        device.back();
        device.back();
        device.activity(MainActivity.class);
        // Back on the account tab the profile is fetched again (slow calls: settle again).
        View badge = device.activity().findViewById(R.id.imageViewUpdates);
        for (int i = 0; i < 10 && badge.getVisibility() == View.VISIBLE; i++) device.settle(2_000);
        assertEquals(View.GONE, device.activity().findViewById(R.id.imageViewUpdates).getVisibility());
    }
}
