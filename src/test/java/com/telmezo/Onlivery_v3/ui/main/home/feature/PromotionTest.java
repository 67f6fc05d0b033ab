package com.telmezo.Onlivery_v3.ui.main.home.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantTest;

import org.junit.Test;

public class PromotionTest extends AppTest {

    /** From the home list, the n-th promotion's "Get this offer" (on the page the pager shows). */
    private static void getOffer(Device device, int n) {
        // The strip shows two promotions; the pager swipes to the others.
        device.tap("imageViewFeature", Math.min(n, 1));
        device.activity(FullFeatureActivity.class);
        ViewPager pager = device.activity().findViewById(R.id.viewPager);
        pager.setCurrentItem(n, false);
        device.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.findViewById(R.id.buttonGetOffer).performClick();
        }
        device.pass(1_200);
    }

    private static void backHome(Device device) {
        for (int i = 0; i < 5 && !(device.activity() instanceof MainActivity && device.screen().contains("textViewFeatureTitle")); i++) {
            device.back();
        }
    }

    @Test
    public void aPromotionOpensItsRestaurantCategoryOrProduct() throws Exception {
        guestOnMain();
        // The first visit's tooltip is seen once.
        RestaurantTest.openFirstTime(device, 0);
        device.back();

        getOffer(device, 0);
        device.activity(MainActivity.class);
        assertTrue(device.screen().contains("textViewRestaurantName: Pizza Roma"));
        backHome(device);

        // Type 2: Burger House opens with its category 101, Burgers, expanded.
        getOffer(device, 1);
        assertTrue(device.screen(), device.screen().contains("textViewItemName: Classic Burger"));
        backHome(device);

        // Type 3: Taouk Corner's product 4001 opens for customizing.
        getOffer(device, 2);
        device.activity(ProductCustomizationActivity.class);
        assertEquals("Taouk Sandwich", ((android.widget.TextView) device.activity().findViewById(R.id.textViewTitle)).getText().toString());
    }
}
