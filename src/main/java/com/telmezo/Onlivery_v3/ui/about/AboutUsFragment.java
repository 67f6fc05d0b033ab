/*
 * Shows the About screen: a toolbar with back navigation, the about text and a progress bar. On
 * view creation it logs a page view and asks the presenter to observe the locally stored about
 * data. The presenter then pushes text into displayAboutText right away and again whenever that
 * data changes. Each onResume asks the presenter to fetch from the server; a successful result is
 * stored locally and so reaches the screen through that observer. Failures come back through
 * showError as a snackbar whose action retries the fetch.
 */
package com.telmezo.Onlivery_v3.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.SecondaryFragmentInstance;
import com.telmezo.Onlivery_v3.util.Utils;

import java.util.HashMap;

public class AboutUsFragment extends BaseMvpFragment<AboutUsPresenter> implements AboutUsMvpView, SecondaryFragmentInstance {

    /**
     * These view fields are filled when the layout is bound and set back to null when the bindings
     * are cleared.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewAboutUs)
    TextView textViewAboutUs;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Inflating through a clone themed with AppTheme makes the layout use that theme whatever
        // the host activity's theme is.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public AboutUsMvpView onAssignMvpView() {
        return this;
    }

    @Override
    public void injectFragment() {

        // Injection needs the hosting BaseActivity's component, so it is skipped when the fragment
        // has no activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).activityComponent().inject(this);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setupToolbar();

        // The double-brace map is an anonymous HashMap subclass holding one entry: subsection_name
        // mapped to "About App".
        logEvent("Page_Viewed", new HashMap<String, String>() {
            {
                put("subsection_name", "About App");
            }
        });

        // This must run before the presenter's detachView, which removes the listener added here.
        getPresenter().observeAboutData();

        adjustCoordinatorMargin();

    }


    // Leaves room for the bottom bar below the content
    private void adjustCoordinatorMargin() {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // The cast assumes the coordinator's parent is a FrameLayout. The margin equals the height
        // returned by Utils.getActionBarSize.
        layoutParams.setMargins(0, 0, 0, Utils.getActionBarSize(getContext()));

    }

    private void setupToolbar() {

        toolbar.setTitle(R.string.account_button_text_about);

        // After this call the toolbar becomes the activity's action bar with an up arrow, and
        // tapping its navigation icon acts like a back press.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        }

        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

    }

    private void onNavigationClicked(View view) {
        // Delegates to the activity's own back handling rather than popping the back stack here.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching in onResume refreshes the text each time the screen returns to the foreground.
        // The presenter ignores the call while a fetch is already running.
        performApiCalls();


    }

    @Override
    public void performApiCalls() {
        getPresenter().fetchAboutUsData();
    }

    @Override
    public void showProgress(boolean value) {

        if (value) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showError(String message) {

        // The snackbar is anchored to the coordinatorLayout found in the activity, and its action
        // calls retryApiCalls.
        Utils.showDefaultSnackbar(getActivity().findViewById(R.id.coordinatorLayout),
                message, this::retryApiCalls, null, 0.0F, 0);
    }

    private void retryApiCalls(View view) {
        performApiCalls();
    }

    @Override
    public void onBackPressed() {

        if (getActivity() != null) {
            // Pops this fragment off the back stack, then calls MainActivity.checkOrderInCart with
            // false.
            getActivity().getSupportFragmentManager().popBackStack();
            ((MainActivity) getActivity()).checkOrderInCart(false);
        }


    }

    @Override
    public void displayAboutText(String aboutText) {

        // A null or empty server text falls back to the bundled about message.
        textViewAboutUs.setText(TextUtils.isEmpty(aboutText) ? getString(R.string.about_msg_about_onlivery)
                : aboutText);

    }

    @OnClick(R.id.imageViewIdeaLogo)
    public void onIdeaLogoClick() {

        // Opens the link in whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/")));
    }

}
