/*
 * Hosts the e-wallet screen. Once its layout is inflated, it hides the arrow icon and routes the
 * back button to the activity's back handling. It then places a new voucher fragment into its
 * container through the child fragment manager.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.main

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseFragment
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher.EwalletVoucherFragment

class EwalletMainFragment : BaseFragment() {

    override fun onAssignLayout(): Int {
        return R.layout.fragment_main_ewallet
    }

    companion object {

        /**
         * Attaches an empty arguments bundle, so arguments is non-null for any code that reads it.
         */
        fun newInstance(): EwalletMainFragment {
            val fragment = EwalletMainFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imageViewArrow).visibility = View.INVISIBLE
        view.findViewById<ImageButton>(R.id.imageViewBack).setOnClickListener {
            activity?.onBackPressed()
        }

        showVoucherFragment()
    }

    private fun showVoucherFragment() {
        // Uses replace rather than add, so each call leaves only this new voucher fragment in
        // ewallet_main_layout, even when the view is created again.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.ewallet_main_layout, EwalletVoucherFragment())
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }
}
