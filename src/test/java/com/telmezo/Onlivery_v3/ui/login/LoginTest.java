package com.telmezo.Onlivery_v3.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.UserHeader;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;

import io.realm.Realm;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void userLogsInWithMobileAndPassword() {
        startSignedIn().activity(AddressActivity.class);
        assertNotNull(Realm.getDefaultInstance().where(UserHeader.class).findFirst());
        assertEquals("Rami", Realm.getDefaultInstance().where(ProfileData.class).findFirst().getFirstName());
    }

    @Test
    public void badInputAndAWrongPasswordShowTheirMessages() {
        Device device = start();
        device.tap("textViewLogin");
        device.type("editTextPhone", "12345678");
        device.tap("buttonLogin");
        assertEquals(device.activity().getString(R.string.err_type_phone), device.error("textInputPhone"));
        assertEquals(device.activity().getString(R.string.error_password_empty), device.error("textInputPassword"));

        device.type("editTextPhone", MOBILE);
        device.type("editTextPassword", "9999");
        device.tap("buttonLogin");
        assertEquals("Wrong mobile number or password", device.snackbar());
        device.activity(LoginActivity.class);
    }

    @Test
    public void unregisteredMobileOpensRegistration() {
        Device device = start();
        device.tap("textViewLogin");
        device.type("editTextPhone", "71999999");
        device.type("editTextPassword", "1234");
        device.tap("buttonLogin");
        device.activity(RegisterActivity.class);
    }

    /** Facebook's sign-in service is not here: its screen comes back without a result, which the app reports as a cancel. */
    @Test
    public void facebookLoginRunsUntilTheMissingService() {
        Device device = start();
        device.tap("textViewLogin");
        device.tap("buttonLoginFacebook");
        assertEquals("USER CANCELED", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        device.activity(LoginActivity.class);
    }
}
