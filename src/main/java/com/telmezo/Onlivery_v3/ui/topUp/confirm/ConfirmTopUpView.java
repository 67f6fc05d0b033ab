/*
 * Lets the confirm presenter pass a fetched customer id back to its screen.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

interface ConfirmTopUpView extends BaseMvpView {
    void redirectOnToWebPage(String customerId);
}
