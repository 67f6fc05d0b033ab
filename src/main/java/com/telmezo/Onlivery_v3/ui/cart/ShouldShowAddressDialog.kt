package com.telmezo.Onlivery_v3.ui.cart

object ShouldShowAddressDialog {

    /**
     * Single process-wide flag shared by all callers; true until set otherwise.
     */
    var shouldShowAddressDialog = true
}
