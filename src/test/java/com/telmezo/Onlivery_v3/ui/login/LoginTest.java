/*
 * Drives the login flows through AppTest's device and backend: sign-in with mobile and password,
 * field validation, a refused password, an unknown mobile, and Facebook login. Each test reaches
 * the form by tapping textViewLogin. It then checks the screen the app lands on, the field errors
 * or snackbar, and the UserHeader and ProfileData records that sign-in stores in Realm.
 */
package com.telmezo.Onlivery_v3.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.Facebook;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.UserHeader;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;

import io.realm.Realm;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void userLogsInWithMobileAndPassword() {
        // startSignedIn leaves the app on AddressActivity, and by then Realm must hold a user
        // header and the profile named Rami.
        startSignedIn().activity(AddressActivity.class);
        assertNotNull(Realm.getDefaultInstance().where(UserHeader.class).findFirst());
        assertEquals("Rami", Realm.getDefaultInstance().where(ProfileData.class).findFirst().getFirstName());
    }

    @Test
    public void badInputAndAWrongPasswordShowTheirMessages() {
        Device device = start();
        device.tap("textViewLogin");
        // This eight-digit number is still refused as a phone, and the password is left empty, so
        // both fields show their errors at once.
        device.type("editTextPhone", "12345678");
        device.tap("buttonLogin");
        assertEquals(device.activity().getString(R.string.err_type_phone), device.error("textInputPhone"));
        assertEquals(device.activity().getString(R.string.error_password_empty), device.error("textInputPassword"));

        // A valid mobile with a wrong password passes the local checks, so the refusal comes from
        // the backend as a snackbar and the screen stays on login.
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
        // A well-formed mobile that the backend has no account for leads to registration rather
        // than to an error.
        device.type("editTextPhone", "71999999");
        device.type("editTextPassword", "1234");
        device.tap("buttonLogin");
        device.activity(RegisterActivity.class);
    }

    /**
     * The Facebook account of the data, not linked to a user yet, opens the registration form filled from Facebook;
     * once registered with a mobile, it is linked, and after logging out it signs straight in.
     */
    @Test
    public void facebookLoginRegistersAnUnlinkedAccountAndSignsInALinkedOne() {
        Device device = start();
        device.tap("textViewLogin");
        device.tap("buttonLoginFacebook");
        // The Facebook account is not linked yet, so the register form opens filled with its name
        // and email, and only the mobile is typed.
        Facebook.agree(device);
        device.activity(RegisterActivity.class);
        assertEquals("Nadia", device.text("editTextFirstName"));
        assertEquals("Haddad", device.text("editTextLastName"));
        assertEquals("nadia.haddad@example.com", device.text("editTextEmail"));
        device.type("editTextPhone", "71555555");
        device.tap("buttonRegister");
        device.activity(MainActivity.class);
        // Registering stores the Facebook id on the new profile, which links the two.
        assertEquals("10150000000000001", Realm.getDefaultInstance().where(ProfileData.class).findFirst().getFacebookId());

        // Tab 4 is the account tab, and button1 confirms the logout dialog, which brings the user
        // back to the login link.
        device.tap("bottom_navigation_container", 4);
        device.tap("textViewLogOut");
        device.tap("button1");
        device.tap("textViewLogin");
        device.tap("buttonLoginFacebook");
        Facebook.agree(device);
        // The linked account now signs straight in and lands on AddressActivity with the mobile
        // registered above.
        device.activity(AddressActivity.class);
        assertEquals("71555555", Realm.getDefaultInstance().where(ProfileData.class).findFirst().getMobile());
    }
}
