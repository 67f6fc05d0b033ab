/*
 * Adds to BaseMvpView the callback for redirecting after a successful request.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface PhoneNumberView extends BaseMvpView {

    void redirectToChangePasswordPage(String phoneNumber);
}
