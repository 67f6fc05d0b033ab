package com.telmezo.Onlivery_v3.ui.main.home.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;

public class FilterSortTest extends AppTest {

    private static void tapOption(Device device, String idName, String label) {
        for (int i = 0; ; i++) {
            TextView option = (TextView) device.find(idName, i);
            if (option.getText().toString().equals(label)) {
                option.performClick();
                device.settle();
                return;
            }
        }
    }

    private void openFilters() throws InterruptedException {
        device.tap("buttonFilter");
        // The cuisines arrive in chunks, on real time.
        Thread.sleep(2_500);
        device.settle();
        device.activity(FilterSortActivity.class);
    }

    @Test
    public void cuisinesPaymentAndSortFromTheBackendFilterTheHomeList() throws Exception {
        guestOnMain();
        openFilters();
        String screen = device.screen();
        assertTrue(screen.contains("radioButton: Accepts credit cards"));
        assertTrue(screen.contains("radioButton: Delivery time"));
        assertTrue(screen.contains("checkbox: Burgers"));

        tapOption(device, "checkbox", "Burgers");
        tapOption(device, "checkbox", "Lebanese");
        tapOption(device, "radioButton", "Accepts credit cards");
        tapOption(device, "radioButton", "Rating");
        device.tap("buttonApply");
        device.activity(MainActivity.class);
        // Burgers or Lebanese, paid by card, best rated first: Taouk Corner, then Burger House; not the bakery (cash only).
        screen = device.screen();
        assertTrue(screen, screen.indexOf("Taouk Corner") < screen.indexOf("Burger House"));
        assertFalse(screen.contains("Pizza Roma"));
        assertFalse(screen.contains("Manousheh Bakery"));

        openFilters();
        device.tap("buttonReset");
        device.tap("buttonApply");
        assertTrue(device.screen().contains("Pizza Roma"));
    }
}
