/*
 * Shows the e-wallet money balance and the voucher history list, and lets the user redeem a new
 * voucher code. onViewCreated sets up the RecyclerView with an animator, a divider and a fresh
 * adapter, then asks the presenter to fetch money and vouchers. Results come back through the view
 * callbacks: vouchers go into the shared adapter, and the balance text is set and possibly
 * revealed. showEmpty and hideEmpty swap the list for an empty message. The voucher button opens a
 * dialog whose positive button sends the trimmed code to the presenter.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher

import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.transition.TransitionManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.OnClick

import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Data
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherView
import com.telmezo.Onlivery_v3.util.Utils

class EwalletVoucherFragment : BaseMvpFragment<EwalletMoneyVoucherPresenter>(), EwalletMoneyVoucherView {
    override fun populateTopUpAmountData(data: List<TopUpAmount>) {

    }

    override fun showProgress(show: Boolean) {
    }

    companion object{
        fun newInstance() : EwalletVoucherFragment{
            return EwalletVoucherFragment()
        }
    }

    private var voucherAdapter: EwalletVoucherAdapter? = null

    /**
     * Re-themes the inflater with R.style.HomeTheme, so the layout is styled by that theme and not
     * by the host activity's theme.
     */
    override fun onLayoutInflator(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HomeTheme))
    }

    /**
     * The fragment itself is the MVP view handed to the presenter.
     */
    override fun onAssignMvpView(): EwalletMoneyVoucherView {
        return this
    }

    override fun injectFragment() {
        (activity as BaseActivity).activityComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inserted rows animate over 500 ms, while removed rows vanish quickly in 50 ms.
        var animator  = DefaultItemAnimator()
        animator.addDuration = 500L
        animator.removeDuration = 50L

        // requireView() throws if the view is not yet created, so this lookup and the ones below
        // are only valid from onViewCreated until onDestroyView.
        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = animator

        val itemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.recyclerView).context, DividerItemDecoration.VERTICAL)
        requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)


        // The adapter is rebuilt each time the view is created and is attached before the fetch
        // below, so the results have a list to fill.
        voucherAdapter =
            EwalletVoucherAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = voucherAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)

        // Runs only after the list is fully wired, because the callbacks write into
        // voucherAdapter.
        presenter.fetchEWalletMoneyAndVoucher()

    }

    override fun displayEwalletVoucherMoney(data: Data) {
        // The safe call makes this do nothing if it runs before onViewCreated has created the
        // adapter.
        voucherAdapter?.addItems(data.vouchers)
    }

    override fun displayTotalAmountEwalletVoucherMoney(vouchersBalance: String?, moneyBalance: String?) {
        requireView().findViewById<TextView>(R.id.textViewTotalBalance).text = moneyBalance
        // Commas and the "LL " prefix are stripped before comparing. For example, "1,500" becomes
        // "1500", which is not "0", so the views are shown, while "LL 0" becomes "0" and they stay
        // as they were. A null balance also passes the check. Nothing here hides the views again.
        if(moneyBalance?.replace(",", "")?.replace("LL ", "") != "0"){
            showBalanceViews()
        }
    }

    private fun showBalanceViews(){
        // Animates the visibility change of the three balance views.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutRoot))
        requireView().findViewById<TextView>(R.id.textViewCurrentBalance).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textViewTotalBalance).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.dividerOnliraBalance).visibility = View.VISIBLE
    }

    @OnClick(R.id.buttonVoucher)
    fun onAddVoucherClicked(){
        // create() yields a bare dialog, so its content and buttons are attached below through
        // setView and setButton.
        val dialog: AlertDialog? = activity?.let { AlertDialog.Builder(it).create() }
        val input = EditText(activity)
        input.setHint(R.string.text_enter_voucher_code)
        input.setSingleLine()
        val container = FrameLayout(activity!!)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Applies a 32 dp margin on every side, converted to pixels for this activity.
        params.setMargins(
            Utils.dpToPxInt(activity, 32f),
            Utils.dpToPxInt(activity, 32f),
            Utils.dpToPxInt(activity, 32f),
            Utils.dpToPxInt(activity, 32f))
        input.layoutParams = params
        container.addView(input)
        dialog?.setView(container)
        dialog?.setTitle(getString(R.string.text_enter_voucher_code))
        dialog?.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_add)
        ) { di, i ->
            if (input.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                logEvent("Add_Voucher", object : HashMap<String, String>() {
                    init {
                        put("code", input.text.toString().trim { it <= ' ' })
                    }
                })
                // The code is sent exactly as it was trimmed and logged above.
                presenter.redeemVoucher(input.text.toString().trim { it <= ' ' })
            } else {
                showError(getString(R.string.error_voucher_code_cant_be_empty))
            }
        }
        // The shared no-op listener, so Cancel only closes the dialog.
        dialog?.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), CancelClickListener)
        dialog?.show()

    }

    override fun showEmpty() {
        // Mirror of hideEmpty: shows the no-vouchers text and hides the history title and the
        // list, with an animated transition.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutRoot))
        requireView().findViewById<TextView>(R.id.textViewNoVouchers).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textViewHistory).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
    }

    override fun hideEmpty() {
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.constraintLayoutRoot))
        requireView().findViewById<TextView>(R.id.textViewNoVouchers).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.textViewHistory).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
    }

    override fun onRefresh() {
        super.onRefresh()
        // Refreshing repeats the same fetch as the first load.
        presenter.fetchEWalletMoneyAndVoucher()
    }

    override fun onAssignLayout(): Int {
        return R.layout.fragment_ewallet_voucher
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
