/*
 * The first prediction page: it asks the presenter for today's match, shows the two teams with
 * their flags, and lets the user pick team 1, team 2 or a draw. The choice is not stored in a
 * field. It lives only in the text colors of the three options, and submit reads those colors back
 * into a code. The presenter reports back through showMatchDetails, showError and
 * movOnToSharePage, and the last of these forwards to the host activity, which moves the pager on.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.data.model.worldcup.match.Match
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment
import com.telmezo.Onlivery_v3.ui.matchprediction.MatchPredictionActivity
import com.telmezo.Onlivery_v3.util.Utils

import kotlinx.android.synthetic.main.fragment_prediction_submit_score.*

class PredictionScoreFragment : BaseMvpFragment<PredictionScorePresenter>(), PredictionScoreView {

    companion object {

        fun newInstance() = PredictionScoreFragment()
    }

    override fun onLayoutInflator(inflater: LayoutInflater): LayoutInflater {
        // Inflating through a context wrapped in AppTheme makes this layout use that theme,
        // whatever theme the host activity has.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
    }

    override fun onAssignLayout() = R.layout.fragment_prediction_submit_score

    override fun onAssignMvpView(): PredictionScoreView = this

    // Injection casts the host to BaseActivity, so the fragment must live in one.
    override fun injectFragment() {
        (activity as BaseActivity).activityComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.fetchTodaysMatchDetails()
        setupWinnerSelection()
    }


    private fun setupWinnerSelection() {
        // One listener serves all three options. Each click recolors every option: the tapped one
        // gets white text on the selected background, and the rest get red text on a transparent
        // background, so at most one option is white at a time.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                highlight(view, textViewTeam1Win)
                highlight(view, textViewTeam2Win)
                highlight(view, textViewDraw)
            }

            private fun highlight(view: View, textView: TextView) {
                val isSelected = view == textView
                // context!! throws if the fragment is detached when a click arrives.
                textView.setTextColor(ContextCompat.getColor(context!!, if (isSelected) R.color.white else R.color.button_red_color))
                textView.setBackgroundColor(ContextCompat.getColor(context!!, if (isSelected) R.color.selected_button_match_color else R.color.transparent))
            }
        }

        textViewTeam1Win.setOnClickListener(listener)
        textViewTeam2Win.setOnClickListener(listener)
        textViewDraw.setOnClickListener(listener)
    }

    override fun showProgress(show: Boolean) {
        super.showProgress(show)
        // Submit is disabled while progress shows, so another prediction cannot be sent while one
        // is in flight.
        buttonSubmit.isEnabled = !show
    }

    @OnClick(R.id.buttonSubmit)
    fun onSubmitResultClick() {
        // The selection is recovered by matching white against each option's current text color,
        // checked in the order team 1, team 2, draw. For example, after tapping draw only
        // textViewDraw is white, so selectedBet becomes "3". If no option is white, the result is
        // null and an error is shown instead of a submit.
        val selectedColor = ContextCompat.getColor(context!!, R.color.white)
        val selectedBet = when (selectedColor) {
            textViewTeam1Win.currentTextColor -> "1"
            textViewTeam2Win.currentTextColor -> "2"
            textViewDraw.currentTextColor -> "3"
            else -> null
        }

        if (selectedBet == null) {

            val message = getString(R.string.match_prediction_error_message_select_result)
            showError(message)

        } else {
            presenter.predictMatchScore(selectedBet)
        }
    }


    // Team names are set directly, and Glide loads each flag URL into its image view, scaled with
    // fitCenter.
    override fun showMatchDetails(match: Match) {
        textViewTeam1.text = match.team1
        textViewTeam2.text = match.team2

        // set the values
        Glide.with(context)
                .load(match.flag1)
                .fitCenter()
                .into(imageViewTeam1)

        Glide.with(context)
                .load(match.flag2)
                .fitCenter()
                .into(imageViewTeam2)
    }


    // This assumes the host is MatchPredictionActivity, which records the result and switches to
    // the share page.
    override fun movOnToSharePage(matchId: String, metaData:String) {
        (activity as MatchPredictionActivity).movOnToSharePage(matchId, metaData)
    }


    override fun showError(message: String) {
        // The snackbar's retry action always calls fetchTodaysMatchDetails again, whichever
        // presenter call produced the error.
        Utils.showDefaultSnackbar(constraintLayout, message, object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.fetchTodaysMatchDetails()
            }
        }, getString(R.string.retry), 0.0F, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

}
