/*
 * Checks the home list for a guest's zone: paging, search, opening a restaurant, pull to refresh,
 * a suggestion after an empty search, the error messages and the timed ad. listed reads names from
 * the home fragment's adapter rather than from the screen. The screen lays out only the first
 * rows, so this lets the assertions see every loaded page.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HomeTest extends AppTest {

    /** The restaurants the home list holds, in order (the screen only lays out the first rows). */
    private List<String> listed() {
        HomeFragment home = (HomeFragment) device.activity(MainActivity.class).getSupportFragmentManager()
                .findFragmentByTag(HomeFragment.class.getSimpleName());
        List<String> names = new ArrayList<>();
        // mItems is read directly on the adapter, which this test can reach because it shares the
        // home package.
        for (Restaurant restaurant : home.restaurantListingAdapter.mItems) {
            names.add(restaurant.getRstName());
        }
        return names;
    }

    @Test
    public void zoneListsPageByPageASearchNarrowsItAndARowOpensTheRestaurant() {
        guestOnMain();
        assertTrue(device.screen().contains("textViewFeatureTitle: Today's offers"));
        // 5 a page: the list scrolls on into page 2.
        assertEquals(Arrays.asList("Pizza Roma", "Burger House", "Taouk Corner", "Sushi Zen", "Manousheh Bakery",
                "Sweet Tooth", "Green Bowl"), listed());

        device.type("search_src_text", "sushi");
        // settle gives the search time to run its delayed reload before the list is read.
        device.settle(1_000);
        assertEquals(Arrays.asList("Sushi Zen"), listed());

        // After the search, the only card is Sushi Zen, so its page opens with restaurant_id "3".
        device.tap("cardView", 0);
        RestaurantFragment page = (RestaurantFragment) device.activity(MainActivity.class).getSupportFragmentManager()
                .findFragmentByTag(RestaurantFragment.class.getSimpleName());
        assertEquals("3", page.getArguments().getString("restaurant_id"));
        assertTrue(device.screen().contains("textViewRestaurantName: Sushi Zen"));
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        guestOnMain();
        // Product 2001 now costs 20,000, so after the reload Pizza Roma shows the new average.
        backend.setPrice("2001", 20000);
        device.pull("swipeRefreshLayout", 0);
        assertFalse(((SwipeRefreshLayout) device.find("swipeRefreshLayout", 0)).isRefreshing());
        // Pizza Roma's two pizzas now average (20,000 + 17,000) / 2.
        assertTrue(device.screen(), device.screen().contains("textViewPrice: LL 18,500"));
    }

    @Test
    public void aSearchWithNoResultOffersASuggestionTheBackendStores() {
        guestOnMain();
        device.type("search_src_text", "falafel");
        device.settle(1_000);
        device.type("editTextSuggestion", "Falafel King");
        device.tap("buttonSuggest");
        assertEquals(Arrays.asList("1: Falafel King"), backend.suggestions());
        assertEquals("Thank you, we received your suggestion.", device.snackbar());
    }

    @Test
    public void aServerErrorAndNoConnectionShowTheirMessages() {
        guestOnMain();
        // backend.fail gives a server error, which shows as a snackbar. After backend.stop no
        // reply comes at all, so the list is empty and the no-connection message shows.
        backend.fail();
        device.type("search_src_text", "sushi");
        assertEquals("Something went wrong on our side. Please try again.", device.snackbar());
        backend.stop();
        device.type("search_src_text", "pizza");
        device.settle(1_000);
        assertTrue(listed().isEmpty());
        assertTrue(device.screen().contains("-: No internet connection"));
    }

    @Test
    public void adsShowAfterTheirDelayAndOkOpensTheLink() throws Exception {
        // The ad is switched on before the app starts. 1,200 ms later its dialog is up, and
        // button1 sends the link out of the app as an intent.
        backend.setAds(true, 1);
        guestOnMain();
        device.pass(1_200);
        device.tap("button1");
        assertEquals("https://onlivery.example/", device.outside.get(0).getDataString());
    }
}
