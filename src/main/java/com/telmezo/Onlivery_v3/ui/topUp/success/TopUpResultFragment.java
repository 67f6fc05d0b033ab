package com.telmezo.Onlivery_v3.ui.topUp.success;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseFragment;
import com.telmezo.Onlivery_v3.ui.topUp.TopUpActivity;

/**
 * Last top-up page: whether the amount was added to the e-wallet. Done closes the top-up, with
 * RESULT_OK after a success so the wallet reloads.
 */
public class TopUpResultFragment extends BaseFragment {

    private boolean isSuccessfulTransaction;

    /**
     * The argument is the display text of the amount.
     */
    public static TopUpResultFragment newInstance(String topUpAmount) {
        Bundle bundle = new Bundle();
        bundle.putString(TopUpActivity.TOP_UP_AMOUNT, topUpAmount);
        TopUpResultFragment fragment = new TopUpResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_top_up_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.buttonDone).setOnClickListener(v -> onDoneClicked());
        showResult();
    }

    /**
     * May come before or after the page's view exists; the view shows the latest value.
     */
    public void setIsSuccessfulTransaction(boolean isSuccessful) {
        isSuccessfulTransaction = isSuccessful;
        if (getView() != null)
            showResult();
    }

    private void showResult() {
        TextView textViewResult = getView().findViewById(R.id.textViewResult);
        textViewResult.setText(isSuccessfulTransaction ?
                getString(R.string.top_up_text_success, getArguments().getString(TopUpActivity.TOP_UP_AMOUNT))
                : getString(R.string.top_up_text_failed));
    }

    private void onDoneClicked() {
        if (isSuccessfulTransaction)
            getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
