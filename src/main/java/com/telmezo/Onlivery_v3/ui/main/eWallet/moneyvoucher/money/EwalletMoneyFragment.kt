/*
 * Shows the e-wallet money screen: a list of wallet history rows and the money balance, both
 * filled in when the presenter calls back into this view. onViewCreated sets up the list and a
 * top-up amount dialog, then asks the presenter for the wallet data. Tapping the top-up button
 * asks the presenter for amounts, which arrive in populateTopUpAmountData and open the dialog.
 * Picking an amount starts TopUpActivity for a result, and a successful result closes the dialog
 * and reloads the wallet data. The adapter and dialog are created in onViewCreated, and callbacks
 * that arrive before then skip their update through the safe calls.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Data
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment
import com.telmezo.Onlivery_v3.ui.main.eWallet.SelectTopUpAmountDialog
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherView
import com.telmezo.Onlivery_v3.ui.topUp.TopUpActivity

class EwalletMoneyFragment : BaseMvpFragment<EwalletMoneyVoucherPresenter>(), EwalletMoneyVoucherView {

    private var moneyAdapter: EwalletMoneyAdapter? = null

    private var topUpAmountDialog: SelectTopUpAmountDialog? = null

    companion object {
        fun newInstance(): EwalletMoneyFragment {
            return EwalletMoneyFragment()
        }
    }

    @OnClick(R.id.buttonTopUp)
    fun onTopUpClicked() {
        // Only requests the amounts; the dialog is shown later, when the presenter calls
        // populateTopUpAmountData with the list.
        presenter.fetchTopUpAmounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animator = DefaultItemAnimator()
        // Added rows animate for 500 ms and removed rows for 50 ms.
        animator.addDuration = 500
        animator.removeDuration = 50
        // Each lookup goes through requireView(), which throws if it is called before the view is
        // created or after it is destroyed.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = animator

        val mDividerItemDecoration = DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
                DividerItemDecoration.VERTICAL)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .addItemDecoration(mDividerItemDecoration)

        moneyAdapter = EwalletMoneyAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = moneyAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(activity)

        // Stays null when the fragment has no activity, and then populateTopUpAmountData shows
        // nothing.
        topUpAmountDialog = activity?.let {
            SelectTopUpAmountDialog(it, object : SelectTopUpAmountDialog.OnSelectTopUpAmountClickListener {
                override fun onTopUpSelected(amount: TopUpAmount) {
                    openTopUpActivity(amount)
                }
            })
        }

        // First load; the results come back through displayEwalletVoucherMoney and
        // displayTotalAmountEwalletVoucherMoney.
        presenter.fetchEWalletMoneyAndVoucher()
    }

    override fun hideEmpty() {

    }

    override fun onLayoutInflator(inflater: LayoutInflater): LayoutInflater {
        // Inflates the layout with HomeTheme layered over the activity's theme.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HomeTheme))
    }

    override fun onAssignLayout(): Int {
        return R.layout.fragment_ewallet_money
    }

    override fun onAssignMvpView(): EwalletMoneyVoucherView {
        return this
    }

    override fun showProgress(show: Boolean) {
    }

    override fun injectFragment() {
        (activity as BaseActivity).activityComponent().inject(this)
    }

    override fun displayEwalletVoucherMoney(data: Data) {
        // Replaces the whole list with the wallet history; a null walletHistory throws a
        // NullPointerException at the !!.
        moneyAdapter?.addItems(data.walletHistory!!)
    }

    override fun displayTotalAmountEwalletVoucherMoney(vouchersBalance: String?, moneyBalance: String?) {
        // Only the money balance is shown here; vouchersBalance is not displayed by this screen.
        requireView().findViewById<TextView>(R.id.textViewTotalBalance).text = moneyBalance
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Pulls fresh wallet data after the base refresh; onActivityResult also calls this after a
        // successful top-up.
        presenter.fetchEWalletMoneyAndVoucher()
    }

    override fun populateTopUpAmountData(data: List<TopUpAmount>) {
        // The amounts are set before show() so the dialog opens with the new list.
        topUpAmountDialog?.setTopUpAmounts(data)
        topUpAmountDialog?.show()
    }

    fun openTopUpActivity(topUpAmount: TopUpAmount) {
        // Logs a "Top_Up" event whose "value" is the amount's string form.
        logEvent("Top_Up", object : HashMap<String, String>() {
            init {
                put("value", "$topUpAmount")
            }
        })
        val intent = Intent(context, TopUpActivity::class.java)
        intent.putExtra(TopUpActivity.TOP_UP_AMOUNT, topUpAmount)
        // Request code 5 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // Dismisses only if the dialog is still open, then reloads the balance and
                // history; a cancelled top-up leaves the screen as it was.
                topUpAmountDialog?.takeIf { it.isShowing }?.dismiss()
                onRefresh()
            }
        }
    }
}
