/*
 * Shows a list of sorting criteria as RecyclerView rows, one text per SortingCrit, and plays an
 * entry animation the first time each row position is bound. addItems replaces the whole backing
 * list and redraws every row. onBindViewHolder reads the text from the criterion at the bound
 * position and passes the row's layout to animateItem, which tracks the highest position animated
 * so far.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.sorting.SortingCrit;

import java.util.ArrayList;
import java.util.List;

public class FilterSortAdapter extends RecyclerView.Adapter<FilterSortAdapter.SortViewHolder> {

    /**
     * addItems copies the caller's criteria into this list rather than keeping the caller's list.
     */
    private List<SortingCrit> sortingCrits = new ArrayList<>();
    /**
     * Highest position animated so far; -1 means none, so position 0 animates on its first bind.
     */
    private int lastAnimatedPosition = -1;

    /**
     * Replaces the shown criteria with the loaded ones.
     */
    public void addItems(List<SortingCrit> sortingCrits) {
        this.sortingCrits.clear();
        this.sortingCrits.addAll(sortingCrits);
        notifyDataSetChanged();
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sort_filter, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        SortingCrit sortingCrit = sortingCrits.get(position);
        holder.textViewSortOption.setText(sortingCrit.getSortText());
        animateItem(holder.constraintLayout, position);
    }

    @Override
    public int getItemCount() {
        return sortingCrits.size();
    }

    private void animateItem(View holder, int position) {
        // Only positions beyond the previous maximum animate, so rows scrolling back into view
        // stay still. For example, after positions 0 to 5 were shown, rebinding 3 does nothing
        // while 6 animates. addItems does not reset this counter, so a new list does not replay
        // animations for positions already reached.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.startAnimation(AnimationUtils.loadAnimation(holder.getContext(), R.anim.up_from));
        }
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewSortOption)
        TextView textViewSortOption;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;

        SortViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
