/*
 * Shows the prediction success layout, and tapping the got-it button finishes the hosting
 * activity; newInstance builds the fragment with no arguments.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.success

import butterknife.OnClick
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseFragment

class PredictionSuccessFragment : BaseFragment() {
    override fun onAssignLayout(): Int {
        return R.layout.fragment_prediction_success
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick(R.id.buttonGotIt)
    fun onGotItClick() {
        activity!!.finish()
    }

    companion object {
        fun newInstance() = PredictionSuccessFragment()
    }
}
