/*
 * Shows a dialog listing top-up amounts in a RecyclerView and reports the chosen amount to a
 * listener when OK is pressed. The layout and view bindings are set up in the constructor, the
 * list is filled later through setTopUpAmounts, and the adapter holds the current selection.
 * Pressing OK with nothing selected shows a shaking error message instead of calling the listener,
 * while Cancel just dismisses.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount;

import java.util.List;

public class SelectTopUpAmountDialog extends Dialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textViewOk)
    TextView textViewOk;

    @BindView(R.id.textViewCancel)
    TextView textViewCancel;

    @BindView(R.id.textViewErrorMessage)
    TextView textViewErrorMessage;

    private TopUpAmountAdapter adapter;

    public interface OnSelectTopUpAmountClickListener {
        void onTopUpSelected(TopUpAmount amount);
    }

    public SelectTopUpAmountDialog(@NonNull Context context, OnSelectTopUpAmountClickListener listener) {
        super(context);
        initViews(listener);
    }

    private void initViews(OnSelectTopUpAmountClickListener listener) {
        setContentView(R.layout.dialog_select_top_amount);
        // Binding must come after setContentView, since the annotated views are looked up in the
        // dialog's content.
        ButterKnife.bind(this, this);
        textViewOk.setOnClickListener(v -> onOkClicked(listener, v));
        textViewCancel.setOnClickListener(this::onCancelClicked);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Items fade in over 500 ms and vanish in 50 ms, so replacing the list looks like a quick
        // clear followed by a slower reveal.
        animator.setAddDuration(500);
        animator.setRemoveDuration(50);
        recyclerView.setItemAnimator(animator);

        adapter = new TopUpAmountAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void onOkClicked(OnSelectTopUpAmountClickListener listener, View v) {
        TopUpAmount selectedAmount = adapter.getSelectedAmount();
        if (selectedAmount != null) {
            textViewErrorMessage.setVisibility(View.GONE);
            // The dialog is not dismissed here; the listener only receives the adapter's current
            // selection.
            listener.onTopUpSelected(selectedAmount);
        } else {
            showError(getContext().getString(R.string.e_wallet_err_msg_select_amount));
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void showError(String errorMessage) {
        textViewErrorMessage.setVisibility(View.VISIBLE);
        textViewErrorMessage.setText(errorMessage);
        // Short horizontal shake to draw attention to the message
        TranslateAnimation anim = new TranslateAnimation(0, 5, 0, 0);
        // CycleInterpolator(5) repeats the 0 to 5 pixel offset five times over the 500 ms
        // duration, about 100 ms per swing.
        anim.setInterpolator(new CycleInterpolator(5));
        anim.setDuration(500);
        textViewErrorMessage.startAnimation(anim);
    }

    public void setTopUpAmounts(List<TopUpAmount> amounts) {
        adapter.setAmounts(amounts);
    }
}
