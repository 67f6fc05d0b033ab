package com.telmezo.Onlivery_v3.ui.topUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.DeviceWebView;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TopUpTest extends AppTest {

    /**
     * A new user opens the e-wallet tab, tops up: the backend's amounts are listed, the chosen one
     * is confirmed and the card payment page is asked for with its URL. The gateway's stand-in
     * declines the card: the unsuccessful-transaction page.
     */
    @Test
    public void declinedTopUpEndsOnTheUnsuccessfulPage() {
        start();
        device.tap("textViewLogin");
        device.tap("textViewRegister");
        device.tap("buttonRegister");
        device.type("editTextFirstName", "Nadia");
        device.type("editTextLastName", "Haddad");
        device.type("editTextEmail", "nadia@example.com");
        device.type("editTextPassword", "5678");
        device.type("editTextPhone", "71555666");
        device.tap("buttonRegister");
        device.tap("bottom_navigation_container", 2);
        MainActivity main = device.activity(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout) instanceof EwalletFragment);

        assertEquals("Top up", device.text("button_ewallet_top_up")); // the shown label is the bound button
        device.tap("button_ewallet_top_up");
        assertEquals("LL 10,000", device.text("textViewItemAmount", 0));
        assertEquals("LL 100,000", device.text("textViewItemAmount", 3));
        device.tap("textViewOk"); // nothing chosen yet
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.e_wallet_err_msg_select_amount),
                device.text("textViewErrorMessage", 0));
        device.tap("layoutTopUpAmount", 1);
        device.tap("textViewOk");

        TopUpActivity topUp = device.activity(TopUpActivity.class);
        assertEquals("LL 20,000", device.text("textViewAmount", 0));
        device.tap("buttonConfirm");
        assertEquals(1, ((ViewPager) topUp.findViewById(R.id.viewPager)).getCurrentItem());
        String url = shadowOf((WebView) topUp.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.matches("https://payment-api\\.delivery\\.example\\?cust_id=\\d+&ADR_ID=&amount=20000"
                + "&Ref=0&RST_ID=&ORD_ID=123&offer=0"));

        DeviceWebView.card(device, false);
        assertEquals(2, ((ViewPager) topUp.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(device.screen(), device.screen().contains(
                RuntimeEnvironment.getApplication().getString(R.string.top_up_text_failed)));
    }

    /** The sample user (LL 20,000) cancels a top-up, back on the e-wallet tab; one the gateway accepts is credited. */
    @Test
    public void acceptedTopUpIsCreditedAndACancelledOneIsNot() {
        signedInOnMain();
        device.tap("bottom_navigation_container", 2);
        confirmTopUpOf20000();
        DeviceWebView.card(device, true);
        device.activity(MainActivity.class);
        assertTrue(device.screen(), waitFor("textViewTotalBalance").contains("textViewTotalBalance: LL 20,000"));

        backend.acceptCards();
        confirmTopUpOf20000();
        DeviceWebView.card(device, false);
        assertTrue(device.screen(), device.screen().contains(
                RuntimeEnvironment.getApplication().getString(R.string.top_up_text_success, "LL 20,000")));
        device.tap("buttonDone");
        assertTrue(device.screen(), waitFor("LL 40,000").contains("textViewTotalBalance: LL 40,000"));
    }

    /** From the e-wallet tab: Top up, LL 20,000, OK, Confirm: the card gateway's page. */
    private void confirmTopUpOf20000() {
        device.tap("button_ewallet_top_up");
        device.tap("layoutTopUpAmount", 1);
        device.tap("textViewOk");
        device.tap("buttonConfirm");
    }
}
