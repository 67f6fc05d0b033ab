/*
 * Shows the signed-in user's order history as a searchable, pull-to-refresh, paged list and acts
 * as the view half of an MVP pair with HistoryPresenter. After the views are bound, onViewCreated
 * styles the title and search box, wires the RecyclerView, its scroll listener and swipe refresh,
 * then asks the presenter for page 1 of the current query. The presenter calls back through the
 * HistoryMvpView methods to fill, extend or clear the adapter and to switch between the loading,
 * empty and error states. Search typing, pull-to-refresh, reaching the list end and the snackbar
 * retry all lead back into loadOrderHistory. Row taps open either the details screen or the
 * tracking screen.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistory;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsActivity;
import com.telmezo.Onlivery_v3.ui.orderTrack.OrderPlacedActivity;
import com.telmezo.Onlivery_v3.util.ItemDecorationCustomMargins;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.EndlessRecyclerViewScrollListener;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;

public class HistoryFragment extends BaseMvpFragment<HistoryPresenter> implements HistoryAdapterCallback, HistoryMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;
    @BindView(R.id.viewStubNoItems)
    ViewStub viewStubNoItems;
    @BindView(R.id.viewStubNoItemsSearch)
    ViewStub viewStubNoItemsSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.viewSeperator)
    View viewSeparator;
    @BindView(R.id.imageViewArrow)
    ImageView imageViewArrow;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;
    /**
     * Created in setUpRecyclerView; retryApiCalls reads its currentPage, so a retry repeats the
     * last requested page rather than restarting at 1.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Built once in the constructor, so it and its rows outlive view destruction; onDestroyView
     * only detaches it from the RecyclerView.
     */
    private HistoryAdapter adapter;

    public HistoryFragment() {
        adapter = new HistoryAdapter(this);
    }
    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    /**
     * Returns an inflater cloned onto a ContextThemeWrapper, so views inflated with it resolve
     * their attributes from R.style.HomeTheme instead of the activity theme.
     */
    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater onLayoutInflator) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.HomeTheme);
        return onLayoutInflator.cloneInContext(ctw);
    }

    /**
     * The host activity must be a BaseActivity, otherwise this cast throws ClassCastException
     * before anything is injected.
     */
    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    /**
     * setUpSearchView already calls getPresenter(), so the presenter must be attached by the time
     * super returns. performApiCalls comes last because it loads into the adapter and relies on
     * the search view being set up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpTitle();
        setUpSearchView();
        setUpRecyclerView();

        performApiCalls();
    }

    /**
     * Shared by the initial load and pull-to-refresh. The null check skips the load once the view
     * fields have been cleared by unbinding. Clearing first matters because setOrderHistoryItems
     * appends instead of replacing.
     */
    @Override
    public void performApiCalls() {
        if (searchView != null) {
            clearOrderHistoryItems();
            getPresenter().loadOrderHistory(searchView.getQuery().toString(), 1);
        }
    }

    private void setUpSearchView() {
        // Reaches into SearchView's own child views by their framework ids; a SearchView layout
        // without search_src_text would make searchEditText null and the next line throw.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint(R.string.history_text_search);
        searchEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX; passing sp here
        // would scale the size a second time.
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
        searchEditText.setBackgroundColor(Color.TRANSPARENT);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnSearchClickListener(this::onSearchOpened);
        // Returning false from the close listener keeps SearchView's default close behaviour,
        // which clears the query and collapses the field.
        searchView.setOnCloseListener(() -> onSearchClosed());

        // textChangeEvents emits the current text on subscription as well as on each edit, so
        // after the debounce this also starts a page-1 load; loadOrderHistory disposes whichever
        // request is still running.
        getPresenter().observeSearchText(RxTextView.textChangeEvents(searchEditText));
    }

    /**
     * Widens the search field to full width and gives the separator full width, both one action
     * bar high and the separator 3sdp tall. The start margin is 36dp converted with the display
     * density and then truncated, for example 36 × 2.0 = 72px. The separator's parent must be a
     * LinearLayout or the cast throws.
     */
    private void onSearchOpened(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.getActionBarSize(getContext()));

        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, getResources().getDisplayMetrics());

        params.setMarginStart(leftMargin);

        searchView.setLayoutParams(params);
        viewSeparator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen._3sdp)));

        TransitionManager.beginDelayedTransition((LinearLayout) viewSeparator.getParent());
    }

    /**
     * Mirror of onSearchOpened: the field shrinks back to wrap_content and the separator is
     * collapsed to zero width. Same 36dp start margin.
     */
    private boolean onSearchClosed() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                Utils.getActionBarSize(getContext()));

        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, getResources().getDisplayMetrics());

        params.setMarginStart(leftMargin);

        searchView.setLayoutParams(params);
        viewSeparator.setLayoutParams(new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen._3sdp)));

        TransitionManager.beginDelayedTransition((LinearLayout) viewSeparator.getParent());
        return false;
    }

    private void setUpTitle() {
        constraintLayoutTitle.setVisibility(View.VISIBLE);
        // The back arrow is hidden on this top-level screen but is still wired to onBackPressed in
        // case it is shown.
        imageViewArrow.setVisibility(View.GONE);
        imageViewArrow.setOnClickListener(this::onBackClicked);
        textViewTitle.setText(getString(R.string.history_title));
        textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        textViewTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Must run after binding, and the RecyclerView must already carry a LinearLayoutManager from
     * the layout: the cast below fails on any other manager, and a null manager is handed straight
     * to the listener. Rows fade in over 500 ms but disappear in 50 ms, so clearing the list for a
     * new search is nearly instant.
     */
    public void setUpRecyclerView() {
        DefaultItemAnimator animator = new DefaultItemAnimator();

        animator.setAddDuration(500);
        animator.setRemoveDuration(50);
        recyclerView.setItemAnimator(animator);
        recyclerView.addItemDecoration(new ItemDecorationCustomMargins(23,15,23,15));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        swipeRefreshLayout.setOnRefreshListener(this::performApiCalls);
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // page comes from the scroll listener. The presenter ignores any page beyond the
                // last known maxPage, so scrolling past the end makes no request.
                getPresenter().loadOrderHistory(searchView.getQuery().toString(), page);
            }

            @Override
            public void setRefreshing(boolean refreshing) {
                ((MainActivity) getActivity()).showOrHideBottomNavigation(refreshing, false);
                ((MainActivity) getActivity()).getPresenter().checkOrderInCart(refreshing);
            }

            @Override
            public void onScrolled(int dx, int dy) {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * The listener is removed and the adapter detached before super, so the destroyed RecyclerView
     * keeps no reference to the fragment's long-lived adapter or to the anonymous listener that
     * captures this fragment.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null && scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        if (recyclerView != null)
            recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void setOrderHistoryItems(List<OrderHistory> orderHistoryList) {
        // Used for a non-empty page 1 and appends, so callers must clear the adapter first. Both
        // empty-state stubs are hidden because results now exist.
        adapter.addOrders(orderHistoryList);
        viewStubNoItems.setVisibility(View.GONE);
        viewStubNoItemsSearch.setVisibility(View.GONE);
    }

    @Override
    public void addOrderHistoryItems(List<OrderHistory> orderHistoryList) {
        // Later pages are appended as they arrive, in page order.
        adapter.addOrders(orderHistoryList);
    }

    @Override
    public void clearOrderHistoryItems() {
        adapter.clearOrders();
    }

    @Override
    public void showEmpty() {
        // Setting a ViewStub VISIBLE inflates its layout on first use; later calls only toggle the
        // inflated view.
        viewStubNoItems.setVisibility(View.VISIBLE);
        viewStubNoItemsSearch.setVisibility(View.GONE);
    }

    @Override
    public void showNoSearchItem() {
        viewStubNoItems.setVisibility(View.GONE);
        viewStubNoItemsSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Show: while swipe refresh already spins, nothing more is shown; with rows present, the small
     * progress bar is shown for paging; with no rows, the full loading stub is shown. Hide: a
     * running swipe refresh is just stopped, otherwise both indicators are hidden.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (!swipeRefreshLayout.isRefreshing()) {
                if (adapter.getItemCount() > 0)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    viewStubLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            else {
                viewStubLoading.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String message) {
        // The snackbar is attached to the activity's content root, and its action calls
        // retryApiCalls.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), message,
                this::retryApiCalls, null, 56f, 0);
    }

    private void retryApiCalls(View view) {
        getPresenter().loadOrderHistory(searchView.getQuery().toString(), scrollListener.currentPage);
    }

    /**
     * OrderHistory travels under the "ORDER" key, so it must be Serializable or Parcelable for
     * this putExtra overload to compile.
     */
    @Override
    public void onHistoryProductClicked(OrderHistory orderHistory) {
        startActivity(new Intent(getContext(), HistoryDetailsActivity.class)
                .putExtra("ORDER", orderHistory));
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_history;
    }

    @Override
    public HistoryMvpView onAssignMvpView() {
        return this;
    }

    @Override
    public void onTrackOrderClicked(OrderHistory orderHistory) {
        // A canTrack of "0" opens the details screen; any other value opens tracking. A null
        // canTrack throws NullPointerException here.
        if (orderHistory.getCanTrack().equals("0")) {
            onHistoryProductClicked(orderHistory);
        } else {
            // The "" + concatenation turns a null share data or delivery time into the string
            // "null", not a null extra. TRACK_ORDER is sent as an empty string.
            startActivity(new Intent(getActivity(), OrderPlacedActivity.class)
                    .putExtra("SHARE_META_DATA", "" + orderHistory.getShareMetaData())
                    .putExtra("DELIVERY_TIME", "" + orderHistory.getDeliveryTime())
                    .putExtra("ORDER_ID", orderHistory.getOrderId())
                    .putExtra("RESTAURANT", orderHistory.getRestaurantName())
                    .putExtra("TRACK_ORDER", ""));
        }
    }

}
