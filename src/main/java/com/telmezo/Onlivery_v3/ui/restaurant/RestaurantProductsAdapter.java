/*
 * Shows menu categories in a FlexibleAdapter list whose current category header sticks at the top
 * inside a container added to the RecyclerView's parent. While the list scrolls, a listener
 * measures how much of the view at the sticky position is still visible and turns that share into
 * a progress value, which it applies to the sticky holder's alpha and height. When the sticky
 * position changes, the old holder is set back to full alpha and height, and the new holder takes
 * its place. After that change the list is nudged a short distance. attachStickyHeader needs the
 * adapter already attached to a RecyclerView that uses a LinearLayoutManager.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantCategory;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantProduct;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class RestaurantProductsAdapter extends FlexibleAdapter<RestaurantCategory>{
    /**
     * Holds the ExpansionLayouts passed to addExpansionLayout; the constructor sets it to keep
     * only one of them open at a time.
     */
    private final ExpansionLayoutCollection expansionCollection = new ExpansionLayoutCollection();
    private RestaurantProductClickListener listener;
    /**
     * Holder acting as the sticky header; set in onStickyPositionChanged or onBindViewHolder,
     * cleared when no header is sticky, and the target of every alpha and height update.
     */
    private RestaurantCategory.CategoryViewHolder stickyHolder;
    /**
     * Measured from the sticky holder on the first scroll where one exists and reused after that;
     * zero means not yet measured.
     */
    private int stickyHeaderHeight;
    /**
     * Last progress computed by the scroll listener, applied again when the sticky holder is
     * rebound.
     */
    private float headerProgress;
    private RecyclerView.OnScrollListener scrollListener;
    private AppBarLayout appBarLayout;

    @SuppressWarnings("WeakerAccess")
    public interface RestaurantProductClickListener{
        void onShowMoreClick(RestaurantProduct product);

        void onAddToCartClick(RestaurantProduct product);

        void onCustomizeClick(RestaurantProduct product);

    }

    private RestaurantProductsAdapter(List<RestaurantCategory> mItems) {
        super(mItems, (OnItemClickListener) position -> true);
        expansionCollection.openOnlyOne(true);
    }

    RestaurantProductsAdapter() {
        // The list starts with one empty RestaurantCategory instead of an empty list.
        this(Collections.singletonList(new RestaurantCategory()));
    }

    void attachStickyHeader() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; mRecyclerView must
        // already be set, because the container is added to its parent.
        FrameLayout h = createHeaderContainer(-2, -2);
        ((ViewGroup) mRecyclerView.getParent()).addView(h);
        // The sticky header layout is inflated into that container, which is then passed to
        // FlexibleAdapter as the sticky header container.
        setStickyHeaders(true, (ViewGroup) LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_cardview_sticky_header, h));
        setStickyHeaderElevation((int) mRecyclerView.getContext().getResources().getDimension(R.dimen._4sdp));
        initStickyScrolling();
    }


    private FrameLayout createHeaderContainer(int width, int height) {
        FrameLayout h = new FrameLayout(mRecyclerView.getContext());
        h.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return h;
    }

    void setListener(RestaurantProductClickListener listener) {
        this.listener = listener;
    }

    public RestaurantProductClickListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // Assumes a LinearLayoutManager; the cast fails with any other layout manager.
        int firstVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // A holder bound at the sticky position while the first visible item is more than one
        // position away from it becomes the sticky holder and takes the current progress at once,
        // so a rebound header shows no stale alpha or height.
        if (holder instanceof RestaurantCategory.CategoryViewHolder && position == getStickyPosition()
                && firstVisibleItem != getStickyPosition() && firstVisibleItem != getStickyPosition() + 1 && firstVisibleItem != getStickyPosition() - 1) {
            stickyHolder = (RestaurantCategory.CategoryViewHolder) holder;
            applyHeaderAlpha(headerProgress, stickyHolder);
            applyHeaderHeight(headerProgress, stickyHolder);
        }
    }

    public void addExpansionLayout(ExpansionLayout expansionLayout) {
        expansionCollection.add(expansionLayout);
    }

    private void initStickyScrolling(){
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Stays empty when no view is laid out at the sticky position, which gives a
                    // visible height of 0 and so a progress of 0.
                    Rect stickyRect = new Rect();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (getStickyPosition() != -1 && layoutManager.findViewByPosition(getStickyPosition()) != null)
                        layoutManager.findViewByPosition(getStickyPosition()).getGlobalVisibleRect(stickyRect);

                    if (stickyHeaderHeight == 0 && stickyHolder != null) {
                        Rect dimensions = new Rect();
                        stickyHolder.itemView.getGlobalVisibleRect(dimensions);
                        stickyHeaderHeight = dimensions.height();
                    }
                    // Share of the header still visible: for example, 30 px visible of a 40 px
                    // header gives 0.75.
                    headerProgress = Math.abs((float) stickyRect.height() / (float) stickyHeaderHeight);
                    // Only the upper half of that share is used, so 0.75 becomes (0.75 - 0.5) * 2
                    // = 0.5, a fully visible header gives 1, and half or less gives 0.
                    headerProgress = headerProgress >= 0.5f ? (headerProgress - 0.5f) * 2 : 0.0f;

                    // Update the current sticky holder with the visible share of the sticky view.
                    applyHeaderAlpha(headerProgress, stickyHolder);
                    applyHeaderHeight(headerProgress, stickyHolder);

                }
            };
        }
        // The listener object is created only once and is removed again in
        // onDetachedFromRecyclerView.
        mRecyclerView.addOnScrollListener(scrollListener);
        addListener((OnStickyHeaderChangeListener) (newPosition, oldPosition) -> onStickyPositionChanged(newPosition, oldPosition));
    }

    private void onStickyPositionChanged(int newPosition, int oldPosition) {
        // If sticky header changed, restore the previous one.
        if (oldPosition != RecyclerView.NO_POSITION && stickyHolder != null) {
            // The outgoing holder gets full alpha and height back before stickyHolder is replaced.
            applyHeaderAlpha(1.0f, stickyHolder);
            applyHeaderHeight(1.0f, stickyHolder);
        }
        // If the new header is bound, keep it and nudge the list shortly afterwards
        if (newPosition != RecyclerView.NO_POSITION && getRecyclerView().findViewHolderForAdapterPosition(newPosition) != null) {
            stickyHolder = (RestaurantCategory.CategoryViewHolder) getRecyclerView().findViewHolderForAdapterPosition(newPosition);
            // After 150 ms the list scrolls down by the _52sdp dimension, but only if it is idle
            // by then, so the nudge does not interrupt a drag or fling.
            mRecyclerView.postDelayed(() -> nudgeScroll(), 150);
        } else if (newPosition == RecyclerView.NO_POSITION) {
            // A new position whose holder is not bound yet leaves the previous holder in place.
            stickyHolder = null;
        }
    }

    private void nudgeScroll() {
        if (mRecyclerView != null && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mRecyclerView.smoothScrollBy(0,
                    mRecyclerView.getContext().getResources().getDimensionPixelSize(R.dimen._52sdp));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void applyHeaderAlpha(float headerProgress, RestaurantCategory.CategoryViewHolder stickyHolder) {
        if (stickyHolder != null) {
            stickyHolder.setHeaderAlpha(headerProgress);
        }
    }

    private void applyHeaderHeight(float headerProgress, RestaurantCategory.CategoryViewHolder stickyHolder) {
        if (stickyHolder != null) {
            stickyHolder.setHeaderHeight(headerProgress);
        }
    }

    /**
     * Needed by handleCollapseToolbarOnExpandOfItem, which does nothing until this is set.
     */
    void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void handleCollapseToolbarOnExpandOfItem() {
        // Collapses the app bar at once, without animation.
        if (appBarLayout != null)
            appBarLayout.setExpanded(false, false);
    }
}
