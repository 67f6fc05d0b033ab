/*
 * Checks the e-wallet tab: the balance and voucher list loaded from the backend, and the
 * redemption of codes through the Add voucher dialog. redeem opens the dialog, finds its text
 * field by walking the dialog's view tree with editText, and taps Add. The tests then wait for the
 * screen to show the result.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.ui.address.AddressTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EwalletTest extends AppTest {

    @Test
    public void balancesAndVouchersComeFromTheBackendAndACodeIsRedeemed() {
        Device device = signedInOnMain();
        device.tap("bottom_navigation_container", 2);
        String screen = waitFor("textViewTotalBalance");
        assertTrue(screen, screen.contains("textViewTotalBalance: LL 20,000"));
        assertTrue(screen, screen.contains("You have no vouchers yet."));

        // WELCOME5 is worth 5,000. The confirmation formats it with a separator, while the list
        // row shows the raw "LL 5000".
        redeem(device, "WELCOME5");
        screen = waitFor("textViewItemPrice");
        assertTrue(screen, screen.contains("Voucher redeemed: LL 5,000"));
        assertTrue(screen, screen.contains("textViewItemPrice: LL 5000"));
        assertTrue(screen, !screen.contains("You have no vouchers yet."));
    }

    @Test
    public void emptyUsedAndUnknownCodesAreRefused() {
        Device device = signedInOnMain();
        device.tap("bottom_navigation_container", 2);
        // An empty code is refused before any request, so its message can be read without waiting.
        redeem(device, "");
        assertTrue(device.screen(), device.screen().contains("The voucher code can't be empty"));
        redeem(device, "WELCOME5");
        waitFor("textViewItemPrice");
        // WELCOME5 is redeemed once first, so this second attempt is refused as already used.
        redeem(device, "WELCOME5");
        String screen = waitFor("You already redeemed this voucher");
        assertTrue(screen, screen.contains("You already redeemed this voucher"));
        redeem(device, "NOPE");
        screen = waitFor("This voucher code does not exist");
        assertTrue(screen, screen.contains("This voucher code does not exist"));
    }

    /** The vouchers screen's "Add voucher", the code typed in its dialog, then "Add". */
    private static void redeem(Device device, String code) {
        device.tap("buttonVoucher");
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(code);
        AddressTest.tapAndLook(device, "button1");
    }

    /**
     * This is a depth-first search that returns the first EditText in child order, or null when
     * the tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
