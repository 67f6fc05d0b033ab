/*
 * Shows the first page of the top-up flow: the amount text from its arguments, with a confirm
 * button that asks the presenter for a customer id. A successful fetch comes back through
 * redirectOnToWebPage, which forwards the id to the hosting TopUpActivity. Failures show a
 * snackbar whose action retries the same fetch.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.topUp.TopUpActivity;
import com.telmezo.Onlivery_v3.util.Utils;

public class ConfirmTopUpFragment extends BaseMvpFragment<ConfirmTopUpPresenter> implements
        ConfirmTopUpView {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.textViewAmount)
    TextView textViewAmount;

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_confirm_top_up;
    }

    @Override
    public ConfirmTopUpView onAssignMvpView() {
        return this;
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Wrapping the activity context makes this layout inflate with AppTheme whatever theme the
        // host activity uses.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    /**
     * Stores the display text under the same key the activity uses for its intent extra;
     * setAmountText reads it back once the view exists.
     */
    public static ConfirmTopUpFragment newInstance(String topUpAmount){
        ConfirmTopUpFragment topUpFragment=new ConfirmTopUpFragment();
        Bundle bundle=new Bundle();
        bundle.putString(TopUpActivity.TOP_UP_AMOUNT,topUpAmount);
        topUpFragment.setArguments(bundle);
        return topUpFragment;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAmountText();
    }

    private void setAmountText() {
        // Arguments are only present when the fragment was created through newInstance.
        textViewAmount.setText(getArguments().getString(TopUpActivity.TOP_UP_AMOUNT));
    }

    /**
     * Left empty, so this page draws no progress indicator of its own.
     */
    @Override
    public void showProgress(boolean shouldShow) {

    }

    @Override
    public void showError(String errorMsg) {
        // The snackbar is anchored to the activity's content view, offset by the bottom_margin
        // dimension, and its action retries the fetch.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content),
                errorMsg, v -> retryApiCalls(v), null,
                getResources().getDimension(R.dimen.bottom_margin), 0);
    }


    private void retryApiCalls(View view) {
        // Retry repeats the confirm action, and the presenter ignores it while a fetch is still
        // pending.
        getPresenter().fetchCustomerId();
    }

    @OnClick(R.id.buttonConfirm)
    public void onConfirmClick() {
        getPresenter().fetchCustomerId();
    }

    @Override
    public void redirectOnToWebPage(String customerId) {
        ((TopUpActivity) getActivity()).redirectOnToWebPage(customerId);
    }
}
