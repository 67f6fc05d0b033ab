/*
 * Loads and updates e-wallet data for an EwalletMoneyVoucherView. Each request shows progress,
 * subscribes to a DataManager call on the io scheduler, delivers the result on the main thread and
 * registers the subscription with addSubscription. Successful responses are routed by their status
 * string to view methods, and errors go to onLoadingFailed. Redeeming a voucher shows the response
 * message and then calls the view's onRefresh.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher

import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.EwalletVoucherResponse
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmountResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class EwalletMoneyVoucherPresenter @Inject constructor(dataManager: DataManager) :
    BasePresenter<EwalletMoneyVoucherView>(dataManager) {

    /**
     * Unlike the other two requests, this one does not call checkViewAttached first. It also ends
     * progress with showProgress(false) rather than OnApiCallEnded.
     */
    internal fun fetchTopUpAmounts() {
        mvpView.showProgress(true)

        addSubscription(
            dataManager.getTopUpAmounts(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ topUpAmountResponse ->
                    mvpView.showProgress(false)
                    handleTopUpAmountResponse(topUpAmountResponse)
                },
                    { throwable ->
                        mvpView.showProgress(false)
                        onLoadingFailed(throwable)
                    })
        )

    }

    /**
     * Any status other than success, unauthorized or failed falls through with no view call. The
     * caller has already hidden progress by then.
     */
    private fun handleTopUpAmountResponse(topUpAmountResponse: TopUpAmountResponse) {
        if (topUpAmountResponse.status == "success") {
            mvpView.populateTopUpAmountData(topUpAmountResponse.data)
        } else if (topUpAmountResponse.status == "unauthorized") {
            mvpView.showError(topUpAmountResponse.message)
        } else if (topUpAmountResponse.status == "failed") {
            mvpView.showError(topUpAmountResponse.message)
        }
    }

    fun redeemVoucher(voucherCode: String) {
        checkViewAttached()
        mvpView.showProgress(true)

        // Builds the request body for redeemVoucherCode: the entered code under promo_code and a
        // fixed rst_id of -1.
        val hashMap = HashMap<String, String>().apply {
            put("promo_code", "" + voucherCode)
            put("rst_id", "-1")
        }

        addSubscription(
            dataManager
                .redeemVoucherCode(headers, hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ voucherRedeemResponse ->
                    OnApiCallEnded()
                    // The redeem response's message is shown without checking its status, and then
                    // the view's onRefresh is called.
                    mvpView.showMessage(voucherRedeemResponse.message, true)
                    mvpView.onRefresh()
                }, { throwable ->
                    OnApiCallEnded()
                    onLoadingFailed(throwable)
                })
        )
    }


    fun fetchEWalletMoneyAndVoucher() {
        checkViewAttached()
        mvpView.showProgress(true)
        addSubscription(
            dataManager.getVouchersAndWallet(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ eWalletVoucherResponse ->
                    OnApiCallEnded()
                    handleEwalletVoucherResponse(eWalletVoucherResponse)
                },
                    { throwable ->
                        OnApiCallEnded()
                        onLoadingFailed(throwable)
                    })
        )


    }

    /**
     * An empty voucher list calls showEmpty; otherwise the empty state is hidden and the data is
     * displayed. In both cases both balances are passed on afterwards. Example: a success with
     * zero vouchers calls showEmpty and then displayTotalAmountEwalletVoucherMoney.
     */
    private fun handleEwalletVoucherResponse(eWalletVoucherResponse: EwalletVoucherResponse) {

        if (eWalletVoucherResponse.status == "success") {

            if (eWalletVoucherResponse.data.vouchers.isEmpty()) {
                mvpView.showEmpty()
            } else {
                mvpView.hideEmpty()
                mvpView.displayEwalletVoucherMoney(eWalletVoucherResponse.data)
            }

            mvpView.displayTotalAmountEwalletVoucherMoney(
                vouchersBalance = eWalletVoucherResponse.data.vouchersBalance,
                moneyBalance = eWalletVoucherResponse.data.currentBalance
            )

        } else if (eWalletVoucherResponse.status == "unauthorized") {
            mvpView.showError(eWalletVoucherResponse.message)
        } else if (eWalletVoucherResponse.status == "failed") {
            mvpView.showError(eWalletVoucherResponse.message)
        }
    }

}
