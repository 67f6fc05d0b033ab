/*
 * Screen callbacks the edit-profile presenter drives: show stored profile data, ask whether to
 * save unsaved edits, or close.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile;

import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface EditProfileMvpView extends BaseMvpView {

    void displayProfileDetails(ProfileData profileData);

    void promptSaveDataDialog();

    void closeEditProfile();

}
