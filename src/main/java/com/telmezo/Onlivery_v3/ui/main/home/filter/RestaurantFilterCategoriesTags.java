/*
 * Lets the user pick restaurant category tags from a row of toggle buttons, with each Tag's
 * checked flag as the state the buttons are drawn from. addItems swaps in a new tag list.
 * onBindViewHolder paints the label, color and checked state from the Tag. Each holder's check
 * listener writes the user's toggles back into the Tag at its adapter position. resetTags clears
 * the checked flags and refreshes only the rows that were checked.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter creates a row of {@link android.widget.ToggleButton}s, which represents
 * possible categories to be chosen by user for filtering restaurants.
 */
public class RestaurantFilterCategoriesTags extends RecyclerView.Adapter<RestaurantFilterCategoriesTags.CategoryViewHolder> {

    /**
     * This list is public, and the holders update its Tags directly, so callers read the chosen
     * categories from the checked flags kept here.
     */
    public List<Tag> mItems = new ArrayList<>();

    public void addItems(List<Tag> categories) {
        int oldSize = mItems.size();
        mItems.clear();
        // Removal is notified before insertion, so the RecyclerView sees the list empty out and
        // then refill. For example, 4 old tags and 6 new ones give a removal of range 0 to 4, then
        // an insertion of range 0 to 6.
        notifyItemRangeRemoved(0, oldSize);

        mItems.addAll(categories);
        notifyItemRangeInserted(0, categories.size());
    }

    /**
     * Unchecks every checked Tag.
     */
    public void resetTags() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isChecked()) {
                mItems.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Tag category = mItems.get(position);

        // Unchecked tags get the text_color_alpha_35 color and checked tags get text_color, the
        // same rule that onCategoryChecked applies when the user toggles a button.
        holder.buttonCategory.setTextColor(!category.isChecked()
                ? ContextCompat.getColor(holder.buttonCategory.getContext(), R.color.text_color_alpha_35)
                : ContextCompat.getColor(holder.buttonCategory.getContext(), R.color.text_color));

        // Both the on and off texts get the tag name, so the label stays the same whichever state
        // the button is in.
        holder.buttonCategory.setTextOn(category.getTagName());
        holder.buttonCategory.setTextOff(category.getTagName());
        holder.buttonCategory.setChecked(category.isChecked());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Inner class {@link CategoryViewHolder} of {@link RestaurantFilterCategoriesTags} keeps
     * the checked state of its Tag in sync with the button.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buttonCategory)
        ToggleButton buttonCategory;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            buttonCategory.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    onCategoryChecked(compoundButton, isChecked));
        }

        private void onCategoryChecked(CompoundButton button, boolean isChecked) {
            // getAdapterPosition finds the Tag behind this row at the moment it is toggled, so the
            // flag is written to the current item even after rows have shifted.
            mItems.get(getAdapterPosition()).setChecked(isChecked);
            buttonCategory.setTextOff(mItems.get(getAdapterPosition()).getTagName());
            buttonCategory.setTextOn(mItems.get(getAdapterPosition()).getTagName());
            buttonCategory.setTextColor(!isChecked
                    ? ContextCompat.getColor(buttonCategory.getContext(), R.color.text_color_alpha_35)
                    : ContextCompat.getColor(buttonCategory.getContext(), R.color.text_color));
        }
    }
}
