package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

/**
 * Adds a success-page step to the base MVP view contract.
 */
interface ChangePasswordView extends BaseMvpView {
    
    void redirectToSuccessPage();
}
