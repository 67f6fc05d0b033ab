package com.telmezo.Onlivery_v3.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends AppTest {

    /** A new user registers with a new mobile from the login screen and is signed in on the main screen. */
    @Test
    public void newUserRegistersAndIsSignedIn() {
        openForm();
        fill("Nadia", "Haddad", "nadia@example.com", "5678", "71555666");
        device.tap("buttonRegister");
        device.activity(MainActivity.class);
        device.tap("bottom_navigation_container", 4);
        assertEquals("Nadia", ((TextView) device.find("textViewFirstName", 0)).getText().toString());
        assertEquals("71555666", ((TextView) device.find("textViewPhone", 0)).getText().toString());
    }

    /** Each invalid field shows the project's message and nothing is sent; a valid one shows none. */
    @Test
    public void invalidFieldsShowTheirMessagesAndSendNothing() {
        openForm();
        fill("Al", "Haddad", "nadia@", "5678", "12345678");
        device.tap("buttonRegister");
        device.activity(RegisterActivity.class);
        assertEquals(string(R.string.error_fullname_too_short), device.error("textInputFirstName"));
        assertNull(device.error("textInputLastName"));
        assertEquals(string(R.string.error_email_invalid_pattern), device.error("textInputEmail"));
        assertEquals(string(R.string.err_type_phone), device.error("textInputPhone"));

        // The only fault left is the short first name: still nothing reaches the backend.
        fill("Al", "Haddad", "nadia@example.com", "5678", "71555666");
        device.tap("buttonRegister");
        device.activity(RegisterActivity.class);
        backend.registerUser("71555666", "9999", "Other", "User"); // fails if the app had registered this mobile
    }

    private void openForm() {
        start();
        device.tap("textViewLogin");
        device.tap("textViewRegister");
        device.tap("buttonRegister");
        device.activity(RegisterActivity.class);
    }

    private void fill(String first, String last, String email, String password, String mobile) {
        device.type("editTextFirstName", first);
        device.type("editTextLastName", last);
        device.type("editTextEmail", email);
        device.type("editTextPassword", password);
        device.type("editTextPhone", mobile);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
