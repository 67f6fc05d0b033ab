/*
 * Hosts the password screens as a pager the user cannot swipe, moving between pages only through
 * code. The FORGET_PASSWORD intent extra picks the flow: when true the pages are phone number,
 * change password and success; when false only change password and success. The pages call back
 * into redirectToChangePasswordPage and redirectToSuccessPage to move forward. Back and the
 * toolbar's up arrow step back one page, except on the first or last page, where they leave the
 * activity. The app bar title follows the selected page and the bar is hidden on the success page.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword.ChangePasswordFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber.PhoneNumberFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.success.PasswordSuccessFragment;
import com.telmezo.Onlivery_v3.util.NonSwipeAbleViewPager;
import com.telmezo.Onlivery_v3.util.ViewPagerAdapter;

public class PasswordActivity extends BaseActivity {

    /**
     * Key of a boolean intent extra, also stored in the fragment's arguments. True selects the
     * flow that resets a forgotten password by phone number and code.
     */
    public static final String FORGET_PASSWORD = "forget_password";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewPager)
    NonSwipeAbleViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because both setup steps below use the bound view fields.
        super.onCreate(savedInstanceState);

        // The pager is built before the toolbar, so pagerAdapter is set before any back or up
        // press can read it.
        setupViewPager();
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        // Forget mode has three pages (0, 1, 2) and normal mode two (0, 1). On the ChangePassword
        // page in forget mode (index 1), back goes to index 0. In normal mode that page is index
        // 0, so back leaves the activity. The success page is always the last index, so back from
        // it also leaves the activity.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1
                || viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    private void setupToolbar() {
        // Only in forget mode does the flow start on the phone number page, so the first title
        // depends on the extra.
        enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        if(getIntent().getBooleanExtra(FORGET_PASSWORD, false))
            toolbar.setTitle(R.string.password_title_phone_number);
        else
            toolbar.setTitle(R.string.password_title_password);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow uses the same page-aware back logic as the hardware back key.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    private void onNavigationClicked(final View v) {
        onBackPressed();
    }

    private void setupViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order pages are added in fixes their indexes. ChangePassword is always second to
        // last and success always last, which the redirect methods rely on.
        if(getIntent().getBooleanExtra(FORGET_PASSWORD, false))
            pagerAdapter.addFrag(PhoneNumberFragment.newInstance(),
                    PhoneNumberFragment.class.getSimpleName());
        pagerAdapter.addFrag(ChangePasswordFragment.newInstance(getIntent()
                        .getBooleanExtra(FORGET_PASSWORD, false)),
                ChangePasswordFragment.class.getSimpleName());
        pagerAdapter.addFrag(PasswordSuccessFragment.newInstance(),
                PasswordSuccessFragment.class.getSimpleName());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Fragment fragment = pagerAdapter.getItem(i);
                if(fragment instanceof PhoneNumberFragment) {
                    if(appBarLayout.getVisibility() != View.VISIBLE)
                        appBarLayout.setVisibility(View.VISIBLE);
                    ((CollapsingToolbarLayout) toolbar.getParent())
                            .setTitle(getString(R.string.password_title_phone_number));
                } else if(fragment instanceof ChangePasswordFragment) {
                    if(appBarLayout.getVisibility() != View.VISIBLE)
                        appBarLayout.setVisibility(View.VISIBLE);
                    ((CollapsingToolbarLayout) toolbar.getParent())
                            .setTitle(getString(R.string.password_title_password));
                } else if(fragment instanceof PasswordSuccessFragment) {
                    // The success page shows without the app bar. Moving back to an earlier page
                    // makes it visible again.
                    if(appBarLayout.getVisibility() != View.GONE)
                        appBarLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show? View.VISIBLE : View.GONE);
    }

    /**
     * Index count - 2 is the ChangePassword page in both modes. The phone number is handed over
     * before the page is shown, so the later reset request can send it.
     */
    public void redirectToChangePasswordPage(String phoneNumber) {
        ((ChangePasswordFragment) pagerAdapter.getItem(pagerAdapter.getCount() - 2))
                .setPhoneNumber(phoneNumber);
        viewPager.setCurrentItem(pagerAdapter.getCount() - 2);
    }

    public void redirectToSuccessPage() {
        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public int onAssignLayout() {
        return R.layout.activity_forgot_password;
    }
}
