/*
 * Declares the screen callbacks for login: opening the address screen, or starting registration
 * with Facebook details.
 */
package com.telmezo.Onlivery_v3.ui.login;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface LoginMvpView extends BaseMvpView {

    void openAddressActivity();

    void goToRegistration(String facebookId, String fbAccessToken, String email, String firstName,
                          String lastName);

}
