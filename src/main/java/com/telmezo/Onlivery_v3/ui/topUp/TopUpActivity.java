/*
 * Runs a three-page top-up flow in a pager that cannot be swiped: a confirmation page, an online
 * payment page and a result page, all built from the amount passed in the launching intent. The
 * confirmation page reaches back through redirectOnToWebPage to load and show the payment page.
 * redirectToResultPage moves to the result page with its outcome. Each page change restyles or
 * hides the toolbar and app bar. Back navigation steps from the middle page to the first, and
 * leaves the activity from the first or last page.
 */
package com.telmezo.Onlivery_v3.ui.topUp;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpFragment;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment;
import com.telmezo.Onlivery_v3.ui.topUp.success.TopUpResultFragment;
import com.telmezo.Onlivery_v3.util.NonSwipeAbleViewPager;
import com.telmezo.Onlivery_v3.util.ViewPagerAdapter;

public class TopUpActivity extends BaseActivity {

    /**
     * Intent extra key for the TopUpAmount parcelable. It is also reused as the argument key for
     * the amount text in the confirm and result fragments.
     */
    public static final String TOP_UP_AMOUNT = "top_up_amount";
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewPager)
    NonSwipeAbleViewPager viewPager;

    /**
     * Holds the pages in the order they are added, so index 1 is the payment page and index 2 the
     * result page. The two redirect methods rely on that order.
     */
    private ViewPagerAdapter pagerAdapter;


    @Override
    public int onAssignLayout() {
        return R.layout.activity_top_up;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pager is built first, so pagerAdapter already exists by the time onBackPressed reads
        // it.
        setupViewPager();
        setupToolbar();
    }


    @Override
    public void onBackPressed() {
        // With three pages, index 0 or 2 falls through to the default back handling, and index 1
        // goes back to 0. From the result page the user leaves the activity and never returns to
        // payment.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1 || viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.top_up_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow runs the same page-aware back logic as the hardware back button.
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        enableCollapsingToolbar(false, toolbar, appBarLayout, true);
    }


    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The activity must be started with this extra; without it topUpAmount is null and the
        // getText call below throws. The display text goes to the confirm and result pages, and
        // the value goes to the payment page.
        TopUpAmount topUpAmount = getIntent().getParcelableExtra(TOP_UP_AMOUNT);
        pagerAdapter.addFrag(ConfirmTopUpFragment.newInstance(topUpAmount.getText()), ConfirmTopUpFragment.class.getSimpleName());
        pagerAdapter.addFrag(OnlinePaymentFragment.newInstance(topUpAmount.getValue(), "1", "", "", "", "", false, "", "0", 60),
                ConfirmTopUpFragment.class.getSimpleName());
        pagerAdapter.addFrag(TopUpResultFragment.newInstance(topUpAmount.getText()), TopUpResultFragment.class.getSimpleName());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected position is mapped back to its fragment so the bar style can be
                // chosen by page type.
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof ConfirmTopUpFragment) {
                    if (toolbar.getVisibility() != View.VISIBLE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    // The confirm and payment pages both keep the toolbar visible and differ only
                    // in the last enableCollapsingToolbar flag.
                    enableCollapsingToolbar(false, toolbar, appBarLayout, true);
                } else if (fragment instanceof OnlinePaymentFragment) {
                    if (toolbar.getVisibility() != View.VISIBLE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    enableCollapsingToolbar(false, toolbar, appBarLayout, false);
                } else {
                    // Any other page, the result page here, hides the whole app bar.
                    if (toolbar.getVisibility() != View.GONE) {
                        appBarLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showProgress(boolean shouldShow) {
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The customer id is loaded into the payment fragment before the pager switches to it, so the
     * page already has its target when it appears.
     */
    public void redirectOnToWebPage(String cutomerId){
        ((OnlinePaymentFragment)pagerAdapter.getItem(1)).loadWebPage(cutomerId,"","123","0");
        viewPager.setCurrentItem(1);
    }

    /**
     * The outcome is handed to the result fragment before the pager shows it.
     */
    public void redirectToResultPage(boolean isSuccessful){
        ((TopUpResultFragment)pagerAdapter.getItem(2)).setIsSuccessfulTransaction(isSuccessful);
        viewPager.setCurrentItem(2);
    }
}
