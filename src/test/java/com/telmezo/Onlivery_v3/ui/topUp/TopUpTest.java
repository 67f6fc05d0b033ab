package com.telmezo.Onlivery_v3.ui.topUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.PasswordActivity;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.util.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TopUpTest extends AppTest {

    /**
     * A new user opens the e-wallet tab, tops up: the backend's amounts are listed, the chosen one
     * is confirmed and the card payment page is asked for with its URL. Nothing pays it here.
     */
    @Test
    public void topUpReachesThePaymentPage() {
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

        assertEquals("Top up", device.text("buttonTopUp", 0)); // the shown label is the bound button
        device.tap("buttonTopUp");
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
    }

    /** Forgotten password: the phone page, then the code and new password page, then success. */
    @Test
    public void passwordScreenPagesThroughItsSteps() {
        start();
        device.tap("textViewLogin");
        device.tap("textViewRecover");
        ViewPager pager = (ViewPager) device.activity(PasswordActivity.class).findViewById(R.id.viewPager);
        device.type("editTextPhoneNumber", MOBILE);
        device.tap("buttonRecover");
        assertEquals(1, pager.getCurrentItem());
        device.type("editTextCode", backend.pinCode(MOBILE));
        device.type("editTextNewPassword", "5678");
        device.type("editTextConfirmPassword", "5678");
        device.tap("buttonConfirm");
        assertEquals(device.screen(), 2, pager.getCurrentItem());
    }

    /**
     * The order-placed screen, opened as the cart opens it after a cash order (the cart's own path
     * belongs to its job), moves on to tracking once its animation has played.
     */
    @Test
    public void orderPlacedScreenMovesOnToTracking() throws InterruptedException {
        start();
        OrderPlacedActivity placed = Robolectric.buildActivity(OrderPlacedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPlacedActivity.class)
                        .putExtra(Constants.CASH_PAYMENT, true)
                        .putExtra(Constants.SHARE_META_DATA, "")
                        .putExtra(Constants.DELIVERY_TIME, "30 minutes")
                        .putExtra(Constants.ORDER_ID, "1")
                        .putExtra(Constants.RESTAURANT, "Burger House")).setup().get();
        ViewPager pager = (ViewPager) placed.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the animation plays
        Thread.sleep(1_500); // its one-second timer runs on a real-time scheduler
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
