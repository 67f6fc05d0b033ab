/*
 * Callbacks the money-and-voucher presenter drives: detail data, two balances as nullable strings,
 * top-up amounts, and hiding the empty state.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher

import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Data
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView

interface EwalletMoneyVoucherView : BaseMvpView {

    fun displayEwalletVoucherMoney(data: Data)

    fun displayTotalAmountEwalletVoucherMoney(vouchersBalance: String?, moneyBalance: String?)

    fun populateTopUpAmountData(data: List<TopUpAmount>)

    fun hideEmpty()
}
