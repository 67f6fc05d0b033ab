/*
 * Drives the eWallet screen through three DataManager requests: wallet with vouchers, voucher
 * redemption and top-up amounts. Each request shows progress, runs on the io scheduler, delivers
 * on the main thread and is registered through addSubscription. Errors go to onLoadingFailed.
 * Replies are routed by their status string, where "success" updates the view and "unauthorized"
 * or "failed" show the server message. Any other status is ignored.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet

import com.telmezo.Onlivery_v3.data.model.cart.voucherRedeem.VoucherRedeemResponse
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.EwalletVoucherResponse
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmountResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EwalletPresenter @Inject constructor(dataManager: DataManager) : BasePresenter<EwalletView>(dataManager) {

    /**
     * Navigation happens only when there is at least one voucher or one wallet history entry; an
     * empty wallet keeps the current screen.
     */
    fun fetchEWalletMoneyAndVoucher() {
        checkViewAttached()
        mvpView.showProgress(true)
        addSubscription(dataManager.getVouchersAndWallet(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: EwalletVoucherResponse ->
                    OnApiCallEnded()
                    handleVoucherResponse(response)
                }) { throwable: Throwable ->
                    OnApiCallEnded()
                    onLoadingFailed(throwable)
                })
    }

    fun redeemVoucherCode(voucherCode: String) {
        checkViewAttached()
        mvpView.showProgress(true)
        val vouchersMap = HashMap<String, String>()
        vouchersMap["promo_code"] = "" + voucherCode
        vouchersMap["rst_id"] = "-1"

        addSubscription(dataManager.redeemVoucherCode(headers, vouchersMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: VoucherRedeemResponse ->
                    OnApiCallEnded()
                    // The server message is shown for every status, while navigation to the main
                    // eWallet view happens only on "success".
                    mvpView.showMessage(response.message, true)
                    if (response.status.equals("success")) {
                        mvpView.proceedToEwalletMoneyFragment()
                    }
                }) { throwable: Throwable ->
                    OnApiCallEnded()
                    onLoadingFailed(throwable)
                })
    }

    /**
     * Unlike the other two requests, this one skips checkViewAttached and clears progress directly
     * with showProgress(false) instead of OnApiCallEnded.
     */
    internal fun fetchTopUpAmounts() {
        mvpView.showProgress(true)
        addSubscription(dataManager.getTopUpAmounts(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: TopUpAmountResponse ->
                    mvpView.showProgress(false)
                    handleTopUpResponse(response)
                }) { throwable: Throwable ->
                    mvpView.showProgress(false)
                    onLoadingFailed(throwable)
                })
    }

    /**
     * A status outside the three handled values produces no view update at all.
     */
    private fun handleTopUpResponse(response: TopUpAmountResponse) {
        if (response.status == "success") {
            val data = response.data
            mvpView.populateTopUpAmountData(data)
        } else if (response.status == "unauthorized") {
            mvpView.showError(response.message)
        } else if (response.status == "failed") {
            mvpView.showError(response.message)
        }
    }

    private fun handleVoucherResponse(response: EwalletVoucherResponse) {
        if (response.status == "success") {
            if (response.data.vouchers.size > 0 || response.data.walletHistory.size > 0)
                mvpView.proceedToEwalletMoneyFragment()
        } else if (response.status == "unauthorized") {
            mvpView.showError(response.message)
        } else if (response.status == "failed") {
            mvpView.showError(response.message)
        }
    }
}
