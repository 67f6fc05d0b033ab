/*
 * Tests changing the password from edit profile and resetting a forgotten one with a PIN code.
 * Both flows end on a success page that closes on a background timer. waitToLeave therefore
 * advances the device until PasswordActivity is gone, before the next screen is checked.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password;

import static org.junit.Assert.assertEquals;


import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;

public class PasswordTest extends AppTest {

    /** The success page closes the screen a second after its animation, on a background timer. */
    private static void waitToLeave(Device device) {
        // This waits at most 50 steps of 100 ms, and stops early once another activity is current.
        // If the page never closes, the caller's activity check is what fails.
        for (int i = 0; i < 50 && device.activity() instanceof PasswordActivity; i++) {
            device.pass(100);
        }
    }

    @Test
    public void signedInUserChangesThePasswordFromEditProfile() {
        SPUtils.saveString(startSignedIn().activity(), "ZONE_ID", "1");
        Device main = Device.start(backend);
        main.tap("bottom_navigation_container", 4);
        main.tap("textViewEditOrLogin");
        main.tap("textViewChangePassword");
        main.activity(PasswordActivity.class);
        // An empty old password is refused on the form itself, while a wrong one, 0000, is refused
        // by the backend in a snackbar.
        main.type("editTextOldPassword", "");
        main.type("editTextNewPassword", "56789");
        main.type("editTextConfirmPassword", "56789");
        main.tap("buttonConfirm");
        assertEquals(main.activity().getString(R.string.password_err_text_old_password),
                main.error("textInputOldPassword"));
        main.type("editTextOldPassword", "0000");
        main.tap("buttonConfirm");
        assertEquals("The old password is incorrect", main.snackbar());

        main.type("editTextOldPassword", PASSWORD);
        main.tap("buttonConfirm");
        waitToLeave(main);
        main.activity(MainActivity.class);
        // Back on the main screen, the password field shows only the mask xxxxx.
        assertEquals("xxxxx", main.text("editTextPassword"));
    }

    @Test
    public void forgottenPasswordIsResetWithThePinCodeSentToThePhone() {
        Device device = start();
        device.tap("textViewLogin");
        device.tap("textViewRecover");
        // An eight-digit number the app refuses as a phone shows the same error as on the login
        // form.
        device.type("editTextPhoneNumber", "12345678");
        device.tap("buttonRecover");
        assertEquals(device.activity().getString(R.string.err_type_phone),
                device.error("textInputPhoneNumber"));
        device.type("editTextPhoneNumber", MOBILE);
        device.tap("buttonRecover");

        // backend.pinCode returns the code the backend issued for that mobile, so the reset can be
        // completed with it.
        device.type("editTextCode", backend.pinCode(MOBILE));
        device.type("editTextNewPassword", "56789");
        device.type("editTextConfirmPassword", "56789");
        device.tap("buttonConfirm");
        waitToLeave(device);

        // The reset ends on login, where the new password 56789 now signs the user in.
        device.activity(LoginActivity.class);
        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", "56789");
        device.tap("buttonLogin");
        device.activity(AddressActivity.class);
    }
}
