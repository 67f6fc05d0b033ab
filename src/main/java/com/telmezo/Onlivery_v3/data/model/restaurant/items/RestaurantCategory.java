/*
 * A menu category read from JSON by Gson that also acts as an expandable, sticky-capable header in
 * a FlexibleAdapter list, with its products as sub-items. The adapter creates a CategoryViewHolder
 * and then calls bindViewHolder, which tells the holder whether the item is last in the current
 * list and whether it is at position 1. The holder fills in the name and image and sets margins
 * for the last or first item. It then resets the collapsible header strip. Expanding a category
 * also updates the toolbar through RestaurantProductsAdapter and logs a "Menu_Viewed" event.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantProductsAdapter;
import com.telmezo.Onlivery_v3.util.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantCategory extends AbstractFlexibleItem<RestaurantCategory.CategoryViewHolder>
        implements IExpandable<RestaurantCategory.CategoryViewHolder, RestaurantProduct>,
        IHeader<RestaurantCategory.CategoryViewHolder> {

    @SerializedName("cat_id")
    @Expose
    private String categoryId;
    @SerializedName("cat_name")
    @Expose
    private String categoryName;
    @SerializedName("cat_img")
    @Expose
    private String categoryImage;
    @SerializedName("products_count")
    @Expose
    private String productsCount;
    @Expose
    private ArrayList<RestaurantProduct> products;
    /**
     * Expansion state for this item only, not read from JSON; starts collapsed, and the adapter
     * reads and writes it through isExpanded and setExpanded.
     */
    private boolean mExpanded = false;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductsCount() {
        return productsCount;
    }

    public ArrayList<RestaurantProduct> getProducts() {
        return products;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_restaurant_category;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<RestaurantProduct> getSubItems() {
        // Returns the live products list, so adapter changes to sub-items act on this object's
        // list; it is null if the JSON had no products.
        return products;
    }

    @Override
    public int getExpansionLevel() {
        // Categories are top-level groups, so they sit at expansion level 0.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RestaurantCategory) {
            RestaurantCategory category = (RestaurantCategory) o;
            // Equality rests on categoryId alone, so two categories with different names but the
            // same id are equal; the receiver's categoryId must not be null.
            return categoryId.equals(category.categoryId);
        }
        return false;
    }

    @Override
    public CategoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CategoryViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CategoryViewHolder holder, int position, List payloads) {
        // The last flag compares against the current item count, e.g. with 6 items only position 5
        // qualifies; the first flag is true only at adapter position 1.
        holder.bindValues(this, adapter.getCurrentItems().size()-1 == position, position == 1);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Taking the whole span count makes the category header fill a full row in a grid layout.
        return spanCount;
    }


    public class CategoryViewHolder extends ExpandableViewHolder {

        @BindView(R.id.imageViewRestaurantCategoryImage)
        ImageView imageViewCategoryIcon;
        @BindView(R.id.textViewRestaurantCategory)
        TextView textViewCategoryName;
        @BindView(R.id.textViewRestaurantCategorySticky)
        TextView textViewRestaurantCategorySticky;
        @BindView(R.id.constraintLayoutDetails)
        ConstraintLayout constraintLayoutDetails;
        @BindView(R.id.constraintLayoutStickyView)
        ConstraintLayout constraintLayoutStickyView;

        /**
         * Kept from the last bind so toggleExpansion can recompute the same margins without the
         * adapter's position data.
         */
        private boolean lastPosition;
        private boolean firstPosition;

        CategoryViewHolder(View itemView, FlexibleAdapter adapter) {
            // The true argument turns on FlexibleAdapter's sticky-header handling for this holder.
            super(itemView, adapter, true);
            ButterKnife.bind(this, itemView);
        }

        void bindValues(RestaurantCategory restaurantCategory, boolean isLastElem, boolean isFirstPosition) {
            textViewCategoryName.setText(restaurantCategory.getCategoryName());
            textViewRestaurantCategorySticky.setText(restaurantCategory.getCategoryName());
            Glide.with(imageViewCategoryIcon.getContext()).load(restaurantCategory.getCategoryImage()).centerCrop().into(imageViewCategoryIcon);
            this.lastPosition = isLastElem;
            this.firstPosition = isFirstPosition;
            int bottomMargin = 0;
            int topMargin = 0;
            if (lastPosition)
                bottomMargin = Utils.getActionBarSize(itemView.getContext()) + ((MainActivity) itemView.getContext()).getViewCartCurrentLength();
            if (!firstPosition)
                topMargin = (int) itemView.getContext().getResources().getDimension(R.dimen._2sdp);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Both margins are rebuilt from zero on each bind because holders are recycled, so a
            // reused view must not keep a previous item's last-item margin.
            layoutParams.setMargins(0, topMargin, 0, bottomMargin);
            itemView.setLayoutParams(layoutParams);

            // Reset the header to its full height and opacity
            setHeaderHeight(1);
            setHeaderAlpha(1);
        }

        @Override
        protected void toggleExpansion() {
            // Only the last item adjusts its margins, and it does so before super.toggleExpansion,
            // so isExpanded reflects the state before the toggle: an expanded item about to
            // collapse keeps the bottom margin, while a collapsed item about to expand drops it to
            // 0.
            if (lastPosition) {
                int topMargin = 0;
                if (!firstPosition)
                    topMargin = (int) itemView.getContext().getResources().getDimension(R.dimen._2sdp);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                int bottomMargin = Utils.getActionBarSize(itemView.getContext()) + ((MainActivity) itemView.getContext()).getViewCartCurrentLength();
                layoutParams.setMargins(0, topMargin, 0, mAdapter.isExpanded(getFlexibleAdapterPosition()) ? bottomMargin : 0);
                itemView.setLayoutParams(layoutParams);
            }
            super.toggleExpansion();
        }

        @Override
        protected void expandView(final int position) {
            // The base class expands first, and only then is the adapter asked to handle the
            // toolbar.
            super.expandView(position);
            ((RestaurantProductsAdapter) mAdapter).handleCollapseToolbarOnExpandOfItem();
            ((BaseActivity)textViewCategoryName.getContext()).logEvent("Menu_Viewed", new HashMap<String, String>(){{
                put("category_name", textViewCategoryName.getText().toString());
            }});
        }

        /**
         * Progress is applied directly as alpha, so 0 hides the details strip and 1 shows it
         * fully.
         */
        public void setHeaderAlpha(float progress) {
            if (constraintLayoutDetails != null) {
                constraintLayoutDetails.setAlpha(progress);
            }
        }

        public void setHeaderHeight(float factor) {
            // Skipped when the details view is not bound, for example after unbind.
            if (constraintLayoutDetails == null) return;

            int headerHeightExpanded = constraintLayoutDetails.getContext().getResources().getDimensionPixelSize(R.dimen._100sdp);
            int headerHeightContracted = constraintLayoutDetails.getContext().getResources().getDimensionPixelSize(R.dimen._50sdp);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintLayoutDetails.getLayoutParams();
            // Linear blend of the two heights: if _50sdp were 100 px and _100sdp 200 px, factor
            // 0.5 gives 100 + 100 * 0.5 = 150 px, with 0 giving the contracted and 1 the expanded
            // height; values outside 0 to 1 extrapolate.
            int currentHeight = (int) (headerHeightContracted + ((headerHeightExpanded - headerHeightContracted) * factor));
            layoutParams.height = currentHeight;
            constraintLayoutDetails.setLayoutParams(layoutParams);
        }
    }
}
