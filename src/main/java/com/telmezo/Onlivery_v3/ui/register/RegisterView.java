/*
 * Screen contract for where a successful registration leads: home or cart.
 */
package com.telmezo.Onlivery_v3.ui.register;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

public interface RegisterView extends BaseMvpView {
    void openHomeActivity();

    void goToCart();
}
