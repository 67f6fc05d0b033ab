/*
 * Hosts a three-page ViewPager that walks the user from picking a match result, to sharing it, to
 * a success screen. Pages are reached only by index: the fragments call movOnToSharePage and
 * movOnToSuccessPage, which jump to pages 1 and 2, so the order pages are added in setupViewPager
 * must stay in step with those indices. A page-change listener hides the toolbar whenever the
 * success page is shown. Progress and error display use the activity's own progress bar and
 * coordinator layout.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.view.ViewPager
import android.view.View

import com.telmezo.Onlivery_v3.R
import com.telmezo.Onlivery_v3.ui.base.BaseActivity
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScoreFragment
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionShareFragment
import com.telmezo.Onlivery_v3.ui.matchprediction.success.PredictionSuccessFragment
import com.telmezo.Onlivery_v3.util.Utils
import com.telmezo.Onlivery_v3.util.ViewPagerAdapter

import kotlinx.android.synthetic.main.activity_match_prediction.*

class MatchPredictionActivity : BaseActivity() {

    companion object {

        const val PREDICTION_CODE = 42
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onAssignLayout() = R.layout.activity_match_prediction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewPager()
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        // The title is blanked so only the tinted close icon shows in the toolbar.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // setting up the back button
        val backArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_history)
        // getDrawable can return null, so the tint is applied only when a drawable was found.
        backArrow?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.text_color))
        }
        toolbar.navigationIcon = backArrow

        // Routing the navigation icon through onBackPressed makes it behave the same as the system
        // back key.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // Adding pages in this order gives score index 0, share index 1 and success index 2, which
        // movOnToSharePage and movOnToSuccessPage rely on.
        viewPagerAdapter.addFrag(PredictionScoreFragment.newInstance(), PredictionScoreFragment::class.java.simpleName)
        viewPagerAdapter.addFrag(PredictionShareFragment.newInstance(), PredictionShareFragment::class.java.simpleName)
        viewPagerAdapter.addFrag(PredictionSuccessFragment.newInstance(), PredictionSuccessFragment::class.java.simpleName)
        viewPager.adapter = viewPagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The fragment type at the selected position decides the toolbar's visibility: for
            // example, position 2 yields PredictionSuccessFragment, so the toolbar becomes GONE,
            // and moving back to page 0 or 1 shows it again.
            override fun onPageSelected(position: Int) {
                val fragment = viewPagerAdapter.getItem(position)
                toolbar.visibility = if (fragment is PredictionSuccessFragment) View.GONE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    override fun showProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(message: String) {
        // The snackbar gets a listener that does nothing and a null action label.
        Utils.showDefaultSnackbar(coordinatorLayout, message, View.OnClickListener { }, null, 0.0F, 0)
    }

    // Sets RESULT_OK first, so the caller receives OK even if the user closes the screen from the
    // share page. It then casts page 1 to PredictionShareFragment and hands it the match id and
    // metadata before switching to that page.
    fun movOnToSharePage(matchId: String, metaData:String) {
        setResult(Activity.RESULT_OK)
        (viewPagerAdapter.getItem(1) as PredictionShareFragment).setMatchId(matchId, metaData)
        viewPager.currentItem = 1
    }


    fun movOnToSuccessPage() {
        viewPager.currentItem = 2
    }
}
