/*
 * Shows the share step after a prediction. It copies the metaData text to the clipboard and offers
 * it through the system share chooser. When the chooser returns, the presenter is asked to record
 * the share, and its success callback hands control to the hosting MatchPredictionActivity.
 * setMatchId must be called before the share button is used.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Toast
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment
import com.telmezo.Onlivery_v3.ui.matchprediction.MatchPredictionActivity

class PredictionShareFragment : BaseMvpFragment<PredictionSharePresenter>(), PredictionShareView {

    private var metaData: String? = null

    override fun onLayoutInflator(inflater: LayoutInflater): LayoutInflater {
        // Inflates the layout with AppTheme applied over the host activity's context.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
    }

    override fun onAssignLayout(): Int {
        return R.layout.fragment_prediction_share
    }

    override fun onAssignMvpView(): PredictionShareView {
        return this
    }

    override fun injectFragment() {
        (activity as BaseActivity).activityComponent().inject(this)
    }

    /**
     * Passes the id to the presenter for the confirm request and keeps metaData as the text to
     * copy and share.
     */
    fun setMatchId(matchId: String, metaData: String) {
        presenter.setMatchId(matchId)
        this.metaData = metaData
    }

    @OnClick(R.id.buttonShare)
    fun onShareBetClick() {

        // The text is put on the clipboard first and is then offered through ACTION_SEND.
        val cm = this.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", metaData)
        cm.setPrimaryClip(clip)

        Toast.makeText(context, R.string.message_text_copied, Toast.LENGTH_LONG).show()

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, metaData)
        intent.type = "text/plain"

        // The chooser is launched for a result so that onActivityResult runs when it closes.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.text_share_to)), SHARE_REQUEST_CODE)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is compared, so every return from the chooser confirms the share,
        // whatever resultCode holds.
        if (requestCode == SHARE_REQUEST_CODE) {
            presenter.confirmSharingMatchPrediction()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // The view is null before it is created, so visibility reported earlier plays no
            // confetti.
            if (view != null)
                view!!.findViewById<LottieAnimationView>(R.id.lottieAnimationConfetti)?.playAnimation()
        }
    }

    /**
     * The host activity must be a MatchPredictionActivity; with any other host this cast throws.
     */
    override fun movOnToSuccessPage() {
        (activity as MatchPredictionActivity).movOnToSuccessPage()
    }

    companion object {
        const val SHARE_REQUEST_CODE = 41
        fun newInstance(): PredictionShareFragment {
            return PredictionShareFragment()
        }
    }
}
