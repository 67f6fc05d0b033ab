/*
 * eWallet screen that hands user actions to EwalletPresenter and swaps in EwalletMainFragment once
 * the wallet has content. When the view is created, it builds the top-up dialog and asks the
 * presenter for wallet and voucher data. The top-up button fetches the amounts,
 * populateTopUpAmountData fills and shows the dialog, and picking an amount starts TopUpActivity.
 * A successful result from TopUpActivity closes the dialog and shows the main eWallet fragment.
 * The voucher button opens an input dialog whose code goes to redeemVoucherCode.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.OnClick
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment
import com.telmezo.Onlivery_v3.ui.main.eWallet.main.EwalletMainFragment
import com.telmezo.Onlivery_v3.ui.topUp.TopUpActivity
import com.telmezo.Onlivery_v3.util.Utils

class EwalletFragment : BaseMvpFragment<EwalletPresenter>(), EwalletView {

    private var topUpDialog: SelectTopUpAmountDialog? = null

    /**
     * Cloning the inflater with HomeTheme makes this fragment's views inflate under that theme,
     * whatever theme the hosting activity uses.
     */
    override fun onLayoutInflator(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HomeTheme))
    }

    override fun onAssignMvpView(): EwalletView {
        return this
    }

    override fun injectFragment() {
        (activity as BaseActivity).activityComponent().inject(this)
    }

    override fun onAssignLayout(): Int {
        return R.layout.fragment_ewallet
    }

    @OnClick(R.id.ewallet_back)
    fun onBackPressed() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.button_ewallet_top_up)
    fun onTopUpClicked() {
        presenter.fetchTopUpAmounts()
    }

    @OnClick(R.id.button_ewallet_voucher)
    fun onVoucherClicked() {
        // The EditText is wrapped in a FrameLayout so its 32dp margins on every side take effect.
        val alertDialog = activity?.let { AlertDialog.Builder(it).create() }
        val input = EditText(activity)
        input.setHint(R.string.text_enter_voucher_code)
        input.setSingleLine()
        val container = FrameLayout(activity!!)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(Utils.dpToPxInt(activity, 32.0f), Utils.dpToPxInt(activity, 32.0f), Utils.dpToPxInt(activity, 32.0f), Utils.dpToPxInt(activity, 32.0f))
        input.layoutParams = params
        container.addView(input)
        alertDialog?.setView(container)
        alertDialog?.setTitle(getString(R.string.text_enter_voucher_code))
        // An empty code never reaches the presenter; it is reported through showError instead.
        alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_add), DialogInterface.OnClickListener { dialogInterface, i ->
            if (input.text.toString().isNotEmpty()) {
                presenter.redeemVoucherCode(input.text.toString())
            } else
                showError(getString(R.string.error_voucher_code_cant_be_empty))
        })
        alertDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), NoOpDialogClickListener.instance)
        alertDialog?.show()
    }

    override fun showError(message: String) {
        // The snackbar is anchored to the activity's coordinatorLayout and raised by
        // bottom_margin; its action calls performApiCalls.
        Utils.showDefaultSnackbar(activity?.findViewById(R.id.coordinatorLayout), message, View.OnClickListener{ performApiCalls() },null, resources.getDimension(R.dimen.bottom_margin), 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageViewArrow = view.findViewById<ImageView>(R.id.imageViewArrow)
        imageViewArrow?.visibility = View.INVISIBLE
        // The dialog is built once per view, and its selection callback leads to
        // openTopUpActivity.
        topUpDialog = activity?.let {
            SelectTopUpAmountDialog(it, object : SelectTopUpAmountDialog.OnSelectTopUpAmountClickListener {
                override fun onTopUpSelected(amount: TopUpAmount) {
                    openTopUpActivity(amount)
                }

            })
        }
        // The reply decides whether the main eWallet child fragment replaces this screen's
        // content.
        presenter.fetchEWalletMoneyAndVoucher()
    }

    override fun showProgress(show: Boolean) {
    }

    /**
     * The dialog is refilled with the latest amounts on every fetch before it is shown.
     */
    override fun populateTopUpAmountData(data: List<TopUpAmount>) {
        topUpDialog?.setTopUpAmounts(data)
        topUpDialog?.show()
    }

    fun openTopUpActivity(topUpAmount: TopUpAmount) {
        if (context != null) {
            val intent = Intent(context, TopUpActivity::class.java)
            intent.putExtra(TopUpActivity.TOP_UP_AMOUNT, topUpAmount)
            // Request code 5 is matched again in onActivityResult.
            startActivityForResult(intent, 5)
        }
    }

    override fun proceedToEwalletMoneyFragment() {
        // This is called both after network replies and from onActivityResult, so it can run once
        // the fragment has lost its activity; in that case nothing happens.
        if (activity == null)
            return

        val fragment: Fragment = EwalletMainFragment()

        // The main fragment replaces the child container inside this fragment's own layout, and
        // the transaction is recorded on the child back stack.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful top-up (code 5 with RESULT_OK) closes the amount dialog, if it is
        // still showing, and moves on to the main eWallet view; any other result leaves the screen
        // unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (topUpDialog != null && topUpDialog!!.isShowing) {
                topUpDialog!!.dismiss()
            }

            proceedToEwalletMoneyFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): EwalletFragment {
            val fragment = EwalletFragment()
            return fragment
        }
    }
}
