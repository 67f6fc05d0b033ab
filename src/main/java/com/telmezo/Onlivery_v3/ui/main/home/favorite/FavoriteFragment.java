/*
 * The favourites tab. onViewCreated finds the views by id, attaches the list and calls onRefresh,
 * which clears everything and asks the presenter for the favourites of the address id in the
 * arguments. performApiCalls and pull-to-refresh route through onRefresh too. populateRestaurants
 * replaces the whole list, since this tab has no paging. Un-favouriting drops the row locally at
 * once, and the HomeFragmentView callbacks this tab has no use for are left empty.
 */
package com.telmezo.Onlivery_v3.ui.main.home.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.feature.Data;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.ads.Ad;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoryTagData;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragmentView;
import com.telmezo.Onlivery_v3.ui.main.home.RecycleRestaurantListingClickListener;
import com.telmezo.Onlivery_v3.ui.main.home.RestaurantListingAdapter;
import com.telmezo.Onlivery_v3.util.Constants;
import com.lanlera.ui.base.MvpBaseView;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Second tab: the signed-in user's favourite restaurants for the saved address. A row opens
 * through MainActivity; its heart removes the favourite.
 */
public class FavoriteFragment extends BaseMvpFragment<FavoritePresenter> implements HomeFragmentView, RecycleRestaurantListingClickListener {

    /**
     * Found in onViewCreated and null before it; onRefresh checks recyclerView for that reason.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ViewStub viewStubLoading;
    private ViewStub viewStubEmpty;
    private ViewStub viewStubNoInternet;

    /**
     * Created with the fragment, so it outlives a recreated view; onRefresh empties it each time.
     */
    private final RestaurantListingAdapter adapter = new RestaurantListingAdapter();

    public static FavoriteFragment newInstance(String cityId, String zoneId, String zoneName, String addressId) {
        Bundle args = new Bundle();
        FavoriteFragment fragment = new FavoriteFragment();
        args.putString(Constants.CITY_ID, cityId);
        args.putString(Constants.ZONE_ID, zoneId);
        args.putString(Constants.ZONE_NAME, zoneName);
        args.putString(Constants.ADDRESS_ID, addressId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LayoutInflater onLayoutInflator(LayoutInflater inflator) {
        return inflator;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_favorite;
    }

    @Override
    protected MvpBaseView onAssignMvpView() {
        return this;
    }

    @Override
    protected void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        viewStubLoading = view.findViewById(R.id.viewStubLoading);
        viewStubEmpty = view.findViewById(R.id.viewStubEmptyRestaurants);
        viewStubNoInternet = view.findViewById(R.id.viewStubNoInternet);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setRecyclerItemClickListener(this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        onRefresh();
    }

    /**
     * Reloads the whole list; MainActivity calls it when a restaurant page on top is closed.
     */
    @Override
    public void onRefresh() {
        // A call before onViewCreated returns here instead of touching views that are still null.
        if (recyclerView == null) {
            return;
        }
        adapter.clearItems();
        viewStubEmpty.setVisibility(View.GONE);
        viewStubNoInternet.setVisibility(View.GONE);
        showProgress(true);
        // Favourites are asked for by the address id given in newInstance.
        getPresenter().loadFavoriteRestaurants(getArguments().getString(Constants.ADDRESS_ID));
    }

    @Override
    protected void performApiCalls() {
        onRefresh();
    }

    @Override
    public void populateRestaurants(RealmList<Restaurant> result, String isOfferActive) {
        // Clearing again makes a response replace the rows, even if two loads overlap.
        adapter.clearItems();
        adapter.addItems(result);
    }

    @Override
    public void showProgress(boolean show) {
        // During pull-to-refresh the swipe spinner is enough, so the loading stub stays hidden.
        if (show && !swipeRefreshLayout.isRefreshing()) {
            viewStubLoading.setVisibility(View.VISIBLE);
        } else if (!show) {
            swipeRefreshLayout.setRefreshing(false);
            viewStubLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        viewStubLoading.setVisibility(View.GONE);
        viewStubEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetPlaceHolder() {
        // Shown even over existing rows; onRefresh has already emptied the list before each load.
        viewStubNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToLoginPage() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Only un-favouriting is possible here; the row leaves the list at once.
     */
    @Override
    public void onToggleHeartClick(String restaurantID, boolean isChecked, int position) {
        // A re-checked heart adds the favourite again and keeps the row.
        if (isChecked) {
            getPresenter().addToFavorite(restaurantID);
            return;
        }
        getPresenter().removeFromFavorite(restaurantID);
        // The row leaves the adapter's list by position before the server answers. Removing
        // position 1 of 3 leaves 2 rows, and notifyDataSetChanged redraws them all because later
        // positions shift. When the last row goes, the empty placeholder appears.
        adapter.mItems.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    /**
     * Suggestions, categories, ads, badge and the feature strip belong to the home tab, so these
     * HomeFragmentView callbacks do nothing here.
     */
    @Override
    public void onRestaurantSuggestionSuccess() {
    }

    @Override
    public void populateCategoriesTags(CategoryTagData data) {
    }

    @Override
    public void showAds(ArrayList<Ad> ads) {
    }

    @Override
    public void showBadge(boolean showBadge) {
    }

    @Override
    public void populateFeatureSection(Data data, String cityId, String zoneId, String featureId) {
    }
}
