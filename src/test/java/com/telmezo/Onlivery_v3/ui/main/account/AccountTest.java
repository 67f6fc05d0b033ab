/*
 * Covers the account tab: the signed-in profile and logging out, the guest's account, and editing
 * the profile. signedInAccount signs the sample user in and saves zone 1 so that a second start
 * opens MainActivity, then selects tab 4. The tests then read the profile's text views, field
 * errors and dialog message.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.lanlera.util.SPUtils;
import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.UserHeader;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfileFragment;

import io.realm.Realm;

import org.junit.Test;

public class AccountTest extends AppTest {

    /** The sample user signs in and picks an address in zone 1; the next run of the app opens the main screen. */
    private Device signedInAccount() {
        // The zone is saved through the first run's current activity, so the Device started next
        // opens past the location and address screens.
        SPUtils.saveString(startSignedIn().activity(), "ZONE_ID", "1");
        Device main = Device.start(backend);
        main.activity(MainActivity.class);
        main.tap("bottom_navigation_container", 4);
        return main;
    }

    @Test
    public void signedInUserSeesTheProfileAndLogsOut() {
        Device main = signedInAccount();
        assertEquals("Rami", main.text("textViewFirstName"));
        assertEquals("Khoury", main.text("textViewLastName"));
        assertEquals("rami@example.com", main.text("textViewEmail"));
        assertEquals(MOBILE, main.text("textViewPhone"));

        // Confirming logout with button1 goes back to LocationActivity. It also removes the user
        // header from Realm and leaves the saved zone empty.
        main.tap("textViewLogOut");
        main.tap("button1");
        main.activity(LocationActivity.class);
        assertNull(Realm.getDefaultInstance().where(UserHeader.class).findFirst());
        assertEquals("", SPUtils.getString(main.activity(), "ZONE_ID", ""));
    }

    @Test
    public void guestSeesTheGuestAccountAndIsSentToLogIn() {
        // A guest's account tab shows "Guest", and the edit-or-login link leads to LoginActivity
        // instead of the profile editor.
        Device device = guestOnMain();
        device.tap("bottom_navigation_container", 4);
        assertEquals("Guest", device.text("textViewFirstName"));
        device.tap("textViewEditOrLogin");
        device.activity(LoginActivity.class);
    }

    @Test
    public void editProfileRefusesEmptyNamesAndBadEmailAndAsksBeforeLeaving() {
        Device main = signedInAccount();
        main.tap("textViewEditOrLogin");
        // Empty names and an email with nothing after the @ each fail validation, so all three
        // fields show errors after one save.
        main.type("editTextFirstName", "");
        main.type("editTextLastName", "");
        main.type("editTextEmail", "rami@");
        main.tap("buttonSave");
        assertEquals(main.activity().getString(R.string.account_err_text_name), main.error("textInputFirstName"));
        assertEquals(main.activity().getString(R.string.account_err_text_surname), main.error("textInputLastName"));
        assertEquals(main.activity().getString(R.string.account_err_text_invalid_email), main.error("textInputEmail"));

        main.type("editTextFirstName", "Ramy");
        main.type("editTextLastName", "Khoury");
        main.type("editTextEmail", "ramy@example.com");
        // Back with edits in progress asks first. Confirming with button1 leaves the editor, and
        // the account then shows the new first name and email.
        main.back();
        assertEquals(main.activity().getString(R.string.account_msg_exit_edit_profile), main.text("message"));
        main.tap("button1");
        assertFalse(main.activity(MainActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.main_frame_layout) instanceof EditProfileFragment);
        assertEquals("Ramy", main.text("textViewFirstName"));
        assertEquals("ramy@example.com", main.text("textViewEmail"));
    }
}
