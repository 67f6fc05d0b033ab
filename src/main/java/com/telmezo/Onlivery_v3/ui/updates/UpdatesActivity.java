/*
 * Shows a list of updates with pull-to-refresh, a loading placeholder and an empty placeholder.
 * Its toolbar is allowed to collapse only when the list is long enough to scroll. onCreate sets up
 * the toolbar and the list, then asks UpdatesPresenter for data, and the presenter answers through
 * the UpdatesView methods here (showProgress, setUpdatesItems, showEmpty, showError). The adapter
 * is built in the constructor with this activity as its UpdatesAdapterCallback, so row taps come
 * back here to open the detail screen and image taps come back here to open a browser.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.updates.Update;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.updates.details.UpdatesDetailsActivity;
import com.telmezo.Onlivery_v3.util.Utils;

import java.util.ArrayList;

public class UpdatesActivity extends BaseMvpActivity<UpdatesPresenter>
        implements UpdatesAdapterCallback, UpdatesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;

    @BindView(R.id.viewStubNoItems)
    ViewStub viewStubNoItems;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created in the constructor, before any views are bound, and kept for the activity's life;
     * setUpRecyclerView attaches it to the list.
     */
    private UpdatesAdapter adapter;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_updates;
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    public UpdatesView onAssignMvpView() {
        return this;
    }

    public UpdatesActivity() {
        this.adapter = new UpdatesAdapter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setUpRecyclerView();
        performApiCalls();
    }

    @Override
    public void performApiCalls() {
        // The bound views are null after unbinding, so this skips the load then. Clearing first
        // makes a reload replace the rows, since the adapter can only append.
        if (recyclerView != null) {
            clearUpdatesItems();
            getPresenter().loadUpdates();
        }
    }

    private void setupToolbar() {
        // Collapsing starts off and is turned on only once items arrive.
        enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> UpdatesActivity.this.onNavigationClicked(v));
    }

    private void onNavigationClicked(@SuppressWarnings("unused") View v) {
        this.onBackPressed();
    }

    public void setUpRecyclerView() {
        DefaultItemAnimator mDefaultItemAnimator = new DefaultItemAnimator();
        mDefaultItemAnimator.setAddDuration(500);
        mDefaultItemAnimator.setRemoveDuration(50);
        recyclerView.setItemAnimator(mDefaultItemAnimator);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Pulling to refresh runs the same clear-and-load path as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::performApiCalls);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUpdatesItems(ArrayList<Update> items) {
        // The count is read before the new items are added, so collapsing is enabled when the list
        // held at most two rows; updateToolbarCollapse may turn it off again.
        if (adapter.getItemCount() <= 2) {
            enableCollapsingToolbar(true, toolbar, appBarLayout, true);
        }
        adapter.addItems(items);
        viewStubNoItems.setVisibility(View.GONE);
        // Posted so it runs after the RecyclerView has laid out the new rows and the visible
        // positions are current.
        recyclerView.post(() -> UpdatesActivity.this.updateToolbarCollapse());
    }

    // Disables collapsing when all items fit on screen.
    private void updateToolbarCollapse() {
        // Positions are zero-based. With 5 items and the last fully visible row at position 4, 5
        // <= 5 holds and collapsing turns off. With 20 items and position 7, 20 <= 8 fails and
        // collapsing stays on.
        if (recyclerView != null && adapter.getItemCount() <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() + 1) {
            enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        }
    }

    public void clearUpdatesItems() {
        adapter.clearItems();
    }

    @Override
    public void showEmpty() {
        enableCollapsingToolbar(false, toolbar, appBarLayout, true);
        viewStubNoItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // While the swipe spinner shows, no other indicator is added. With rows already listed
            // the small bar shows; otherwise the full loading placeholder shows, which the first
            // VISIBLE inflates from its stub.
            if (!swipeRefreshLayout.isRefreshing()) {
                if (adapter.getItemCount() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    viewStubLoading.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Hiding stops whichever indicator was used: the swipe spinner if refreshing,
            // otherwise both the placeholder and the bar.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                viewStubLoading.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String error) {
        // The snackbar's action calls retryApiCalls.
        Utils.showDefaultSnackbar(findViewById(android.R.id.content), error, this::retryApiCalls,
                null, 56.0F, 0);
    }

    /**
     * Unlike performApiCalls this does not clear the list, so a successful retry appends to the
     * current rows.
     */
    private void retryApiCalls(@SuppressWarnings("unused") View v) {
        getPresenter().loadUpdates();
    }

    @Override
    public void onUpdateItemClicked(Update update) {
        // The receiving screen must read the update back under the key "UPDATE".
        startActivity(new Intent(this, UpdatesDetailsActivity.class)
                .putExtra("UPDATE", update));

    }

    @Override
    public void onImageClicked(@SuppressWarnings("unused") View view, @SuppressWarnings("unused") int position, Update update) {
        String url = update.getUrl();
        if (!TextUtils.isEmpty(url)) {
            url = (!url.startsWith("http://") && !url.startsWith("https://")) ?
                    "http://" + url : url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
