/*
 * Account screen view contract: it shows the first stored profile, or null when none exists.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface AccountMvpView extends BaseMvpView {

    void displayProfileDetails(ProfileData profile);

}
