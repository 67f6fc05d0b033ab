package com.telmezo.Onlivery_v3.ui.main.home.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;

public class FilterSortTest extends AppTest {

    private void openFilters() {
        device.tap("buttonFilter");
        // The cuisines arrive in chunks, on real time.
        device.pass(2_500);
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

        device.tap("checkbox", "Burgers");
        device.tap("checkbox", "Lebanese");
        device.tap("radioButton", "Accepts credit cards");
        device.tap("radioButton", "Rating");
        device.tap("buttonApply");
        device.activity(MainActivity.class);
        // Burgers or Lebanese, paid by card, best rated first: Taouk Corner, then Burger House; not the bakery (cash only).
        screen = device.screen();
        assertTrue(screen, screen.indexOf("Taouk Corner") < screen.indexOf("Burger House"));
        assertFalse(screen.contains("Pizza Roma"));
        assertFalse(screen.contains("Manousheh Bakery"));

        // The chosen cuisines come back checked, whichever part of the list they arrive in.
        openFilters();
        int burgers = 0;
        while (!device.text("checkbox", burgers).equals("Burgers")) {
            burgers++;
        }
        assertTrue(((CompoundButton) device.find("checkbox", burgers)).isChecked());
        device.tap("buttonReset");
        device.tap("buttonApply");
        assertTrue(device.screen().contains("Pizza Roma"));
    }
}
