/*
 * Backs the top-up dialog's list: it holds the amounts, inflates one row per amount and tracks a
 * single selected amount along with the shade view that currently shows it. Clicking a row toggles
 * its selection and hides the previously shaded row through the shared selectedView field.
 * getSelectedAmount hands the result to the dialog, and setAmounts reports a full removal followed
 * by a full insertion.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmount;

import java.util.ArrayList;
import java.util.List;

class TopUpAmountAdapter extends RecyclerView.Adapter {

    private List<TopUpAmount> amounts;
    private TopUpAmount selectedAmount;
    /**
     * The shade of the row last marked as selected, kept so that a click on another row can hide
     * it without rebinding.
     */
    private View selectedView;

    TopUpAmountAdapter() {
        super();
        this.amounts = new ArrayList<>();
    }

    @NonNull
    public TopUpAmountViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopUpAmountViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_up_amount, parent, false));
    }

    public void bindItem(@NonNull TopUpAmountViewHolder holder, int position) {
        // Only the row at position 0 shows the top separator.
        holder.bind(amounts.get(position), position == 0);
    }

    void setAmounts(List<TopUpAmount> amounts) {
        // The old size is read before clearing so that the removal covers every previous row; for
        // example, replacing 3 amounts with 4 reports positions 0 to 2 removed, then 0 to 3
        // inserted.
        int previousItemSize = this.amounts.size();
        this.amounts.clear();
        notifyItemRangeRemoved(0, previousItemSize);
        this.amounts.addAll(amounts);
        notifyItemRangeInserted(0, amounts.size());
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TopUpAmountViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    TopUpAmount getSelectedAmount() {
        return selectedAmount;
    }

    class TopUpAmountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewItemAmount)
        TextView textViewItemAmount;

        @BindView(R.id.viewSelectedShade)
        View viewSelectedShade;

        @BindView(R.id.viewTopSeperator)
        View viewTopSeperator;

        TopUpAmountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TopUpAmount amount, boolean isFirstItem) {
            textViewItemAmount.setText(amount.getText());
            itemView.setOnClickListener(v -> onItemClicked(amount, v));
            viewTopSeperator.setVisibility(isFirstItem ? View.VISIBLE : View.GONE);
            // Rebinding restores the shade from selectedAmount using equals, so a recycled row
            // shows the selection state of the amount it now displays.
            if (selectedAmount != null && selectedAmount.equals(amount)) {
                viewSelectedShade.setVisibility(View.VISIBLE);
                selectedView = viewSelectedShade;
            } else {
                viewSelectedShade.setVisibility(View.GONE);
            }
        }

        private void onItemClicked(TopUpAmount amount, View v) {
            // A row whose shade is already visible acts as a deselect toggle, and clicking it
            // clears both the selected amount and the tracked view.
            if (viewSelectedShade.getVisibility() != View.VISIBLE) {
                if (selectedView != null) {
                    selectedView.setVisibility(View.GONE);
                }
                selectedView = viewSelectedShade;
                selectedAmount = amount;
                viewSelectedShade.setVisibility(View.VISIBLE);
            } else {
                viewSelectedShade.setVisibility(View.GONE);
                selectedView = null;
                selectedAmount = null;
            }
        }
    }
}
