/*
 * Callbacks a presenter uses to hand top-up amounts to a screen and to move on to the money
 * fragment.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet

import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView

interface EwalletView : BaseMvpView {

    fun populateTopUpAmountData(data: List<TopUpAmount>)

    fun proceedToEwalletMoneyFragment()
}
