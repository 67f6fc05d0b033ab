/*
 * The home tab of MainActivity. onViewCreated wires the feature strip, the paged restaurant list,
 * pull-to-refresh and a debounced search box. It then calls performApiCalls, which asks the
 * presenter for the feature section and page 1. Later pages come from the endless scroll listener.
 * Every page request rebuilds its filters from the fragment arguments, the values stored through
 * SPUtils and the current query. The presenter answers through the HomeFragmentView callbacks,
 * which toggle the loading, empty and no-internet stubs.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.feature.Data;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.ads.Ad;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoryTagData;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.home.feature.FeatureAdapter;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortActivity;
import com.telmezo.Onlivery_v3.util.Constants;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lanlera.ui.base.MvpBaseView;
import com.lanlera.util.EndlessRecyclerViewScrollListener;
import com.lanlera.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * First tab: the zone's restaurants page by page (search, the selected categories and the saved
 * FILTER_ID/SORT_ID narrow them), the promotions strip, ads, and a suggestion box when nothing is
 * found. A row opens through MainActivity; its heart adds or removes a favourite.
 */
public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter> implements HomeFragmentView, RecycleRestaurantListingClickListener {

    /**
     * Argument key for the category selection, reused as the extra key when opening
     * FilterSortActivity.
     */
    private static final String SELECTED_CATEGORIES = "selectedCategories";

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.constraintLayoutFeature)
    ConstraintLayout constraintLayoutFeature;
    @BindView(R.id.constraintLayoutHeader)
    ConstraintLayout constraintLayoutHeader;
    @BindView(R.id.recycleViewRestaurantListing)
    RecyclerView recycleViewRestaurantListing;
    @BindView(R.id.recycleViewFeature)
    RecyclerView recycleViewFeature;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewNearYou)
    TextView textViewNearYou;
    @BindView(R.id.viewStubEmptyRestaurants)
    ViewStub viewStubEmptyRestaurants;
    @BindView(R.id.viewStubNoInternet)
    ViewStub viewStubNoInternet;
    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;
    @BindView(R.id.appbarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.textViewFeatureTitle)
    TextView textViewFeatureTitle;
    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;
    @BindView(R.id.textViewBadge)
    TextView textViewBadge;
    @BindView(R.id.constraintLayoutFilter)
    ConstraintLayout constraintLayoutFilter;

    /**
     * Public: MainActivity redraws the rows when it comes back to this tab.
     */
    public RestaurantListingAdapter restaurantListingAdapter = new RestaurantListingAdapter();

    /**
     * Feature strip adapter, refilled by populateFeatureSection on every feature response.
     */
    private final FeatureAdapter featureAdapter = new FeatureAdapter();

    /**
     * Kept so onDestroyView can detach it from the list.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Disposed in onDestroyView, so a debounced search cannot reach views that no longer exist.
     */
    private Disposable searchDisposable;

    /**
     * All four values travel in the arguments Bundle. selectedCategories may be null;
     * loadRestaurants sends "" then.
     */
    public static HomeFragment newInstance(String cityId, String zoneId, String zoneName, String selectedCategories) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        args.putString(Constants.CITY_ID, cityId);
        args.putString(Constants.ZONE_ID, zoneId);
        args.putString(Constants.ZONE_NAME, zoneName);
        args.putString(SELECTED_CATEGORIES, selectedCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LayoutInflater onLayoutInflator(LayoutInflater inflator) {
        return inflator;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected MvpBaseView onAssignMvpView() {
        return this;
    }

    /**
     * The host activity must be a BaseActivity; the presenter is injected from its activity
     * component.
     */
    @Override
    protected void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The zone name is the tappable title that leads to the address or location screen.
        textViewTitle.setText(getArguments().getString(Constants.ZONE_NAME));
        imageViewBack.setVisibility(View.GONE);

        recycleViewFeature.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycleViewFeature.setAdapter(featureAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleViewRestaurantListing.setLayoutManager(layoutManager);
        restaurantListingAdapter.setRecyclerItemClickListener(this);
        recycleViewRestaurantListing.setAdapter(restaurantListingAdapter);
        // The page number the listener supplies is passed on as a string, with the same filters as
        // page 1.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadRestaurants("" + page);
            }
        };
        recycleViewRestaurantListing.addOnScrollListener(scrollListener);

        // Pull-to-refresh reloads both the feature strip and page 1.
        swipeRefreshLayout.setOnRefreshListener(this::performApiCalls);

        // A new search starts again from page 1, once typing pauses.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        // skipInitialValue stops subscribing from starting a second load next to performApiCalls.
        // Debouncing on the main thread keeps loadFirstPage on the UI thread.
        searchDisposable = RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(text -> loadFirstPage());

        performApiCalls();
    }

    @Override
    public void onDestroyView() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (recycleViewRestaurantListing != null && scrollListener != null) {
            recycleViewRestaurantListing.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void performApiCalls() {
        // The feature id is sent empty.
        getPresenter().loadFeature(getArguments().getString(Constants.CITY_ID), getArguments().getString(Constants.ZONE_ID), "");
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Emptying the adapter first makes showProgress show the full loading stub. Once a
        // ViewStub has been inflated, setVisibility on it is forwarded to the inflated layout, so
        // these fields keep hiding the placeholders.
        restaurantListingAdapter.clearItems();
        viewStubEmptyRestaurants.setVisibility(View.GONE);
        viewStubNoInternet.setVisibility(View.GONE);
        showProgress(true);
        loadRestaurants("1");
    }

    private void loadRestaurants(String page) {
        // Read at each call, so the SORT_ID and FILTER_ID values stored at that moment apply (""
        // when none is stored), together with the current query.
        String selectedCategories = getArguments().getString(SELECTED_CATEGORIES);
        getPresenter().loadRestaurants(getArguments().getString(Constants.CITY_ID), getArguments().getString(Constants.ZONE_ID),
                selectedCategories == null ? "" : selectedCategories,
                SPUtils.getString(getContext(), Constants.SORT_ID, ""), SPUtils.getString(getContext(), Constants.FILTER_ID, ""),
                searchView.getQuery().toString(), page);
    }

    @Override
    public void populateRestaurants(RealmList<Restaurant> result, String isOfferActive) {
        // Each response is appended, so pages accumulate until loadFirstPage clears them.
        viewStubEmptyRestaurants.setVisibility(View.GONE);
        viewStubNoInternet.setVisibility(View.GONE);
        restaurantListingAdapter.addItems(result);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // The full loading stub only covers an empty list; pull to refresh has its own spinner.
            if (!swipeRefreshLayout.isRefreshing() && restaurantListingAdapter.getItemCount() == 0) {
                viewStubLoading.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding also ends a pull-to-refresh spinner.
            swipeRefreshLayout.setRefreshing(false);
            viewStubLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing in the zone for this search: the suggestion box lets the user name a restaurant.
     */
    @Override
    public void showEmpty() {
        viewStubLoading.setVisibility(View.GONE);
        viewStubEmptyRestaurants.setVisibility(View.VISIBLE);
        // This lookup works only after the stub was made visible just above, which inflates the
        // suggestion layout into the view tree.
        EditText editTextSuggestion = getView().findViewById(R.id.editTextSuggestion);
        // The click listener is set again on every empty result; the later one replaces the
        // earlier.
        getView().findViewById(R.id.buttonSuggest).setOnClickListener(v -> onSuggestClicked(editTextSuggestion));
    }

    private void onSuggestClicked(EditText editTextSuggestion) {
        // Surrounding spaces are trimmed and a blank suggestion is not sent.
        String text = editTextSuggestion.getText().toString().trim();
        if (!text.isEmpty()) {
            getPresenter().suggestRestaurant(text, getArguments().getString(Constants.ZONE_ID));
        }
    }

    @Override
    public void onRestaurantSuggestionSuccess() {
        ((EditText) getView().findViewById(R.id.editTextSuggestion)).setText("");
        showMessage(getString(R.string.home_msg_suggestion_sent), true);
    }

    @Override
    public void showNoInternetPlaceHolder() {
        // Only an empty list gets the placeholder, so a failed next page keeps the rows already
        // shown.
        if (restaurantListingAdapter.getItemCount() == 0) {
            viewStubNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBadge(boolean showBadge) {
        // The host must be MainActivity, which shows the same badge on its account entry.
        textViewBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        ((MainActivity) getActivity()).setAccountUpdateBadge(showBadge);
    }

    @Override
    public void populateCategoriesTags(CategoryTagData data) {
    }

    @Override
    public void populateFeatureSection(Data data, String cityId, String zoneId, String featureId) {
        // Cleared first so a reload does not duplicate cards; a null or empty feature list hides
        // the whole section.
        featureAdapter.clearItems();
        if (data == null || data.getFeatures() == null || data.getFeatures().isEmpty()) {
            constraintLayoutFeature.setVisibility(View.GONE);
            return;
        }
        constraintLayoutFeature.setVisibility(View.VISIBLE);
        textViewFeatureTitle.setText(data.getTitle());
        // The feature type is turned into a string, and the zone name comes from the arguments.
        featureAdapter.addItems(data.getFeatures(), "" + data.getType(), cityId, zoneId, getArguments().getString(Constants.ZONE_NAME));
    }

    /**
     * Shows the first ad; OK opens its link.
     */
    @Override
    public void showAds(ArrayList<Ad> ads) {
        // getContext() is null once the fragment is detached, so a late response is dropped; only
        // the first ad is shown.
        if (ads.isEmpty() || getContext() == null) {
            return;
        }
        Ad ad = ads.get(0);
        ImageView imageViewAd = new ImageView(getContext());
        imageViewAd.setAdjustViewBounds(true);
        Glide.with(this).load("" + ad.getImg()).into(imageViewAd);
        new AlertDialog.Builder(getContext())
                .setTitle(ad.getTitle())
                .setView(imageViewAd)
                .setPositiveButton(R.string.ok, (dialog, which) -> openAd(ad))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void openAd(Ad ad) {
        // An ad without a URL closes on OK without opening anything.
        if (!TextUtils.isEmpty(ad.getUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
        }
    }

    @Override
    public void goToLoginPage() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Guests are sent to log in and the heart is redrawn from the stored state.
     */
    @Override
    public void onToggleHeartClick(String restaurantID, boolean isChecked, int position) {
        // A null user header is taken as a guest. notifyItemChanged undoes the heart the tap
        // toggled before login opens.
        if (getPresenter().getUserHeader() == null) {
            restaurantListingAdapter.notifyItemChanged(position);
            goToLoginPage();
        } else if (isChecked) {
            getPresenter().addToFavorite(restaurantID);
        } else {
            getPresenter().removeFromFavorite(restaurantID);
        }
    }

    @OnClick(R.id.textViewTitle)
    void onAddressClicked() {
        // Signed-in users pick from saved addresses; guests go to the location flow.
        startActivity(new Intent(getActivity(), getPresenter().getUserHeader() != null ? AddressActivity.class : LocationActivity.class));
    }

    @OnClick(R.id.textViewNearYou)
    void scrollToTop() {
        // The app bar is expanded too, so the header is visible when the list reaches its top.
        appBarLayout.setExpanded(true, true);
        recycleViewRestaurantListing.smoothScrollToPosition(0);
    }

    @OnClick(R.id.buttonFilter)
    void onFilterButtonClicked(View view) {
        // The current category selection is handed to the filter screen as the same extra key.
        startActivity(new Intent(getActivity(), FilterSortActivity.class)
                .putExtra(SELECTED_CATEGORIES, getArguments().getString(SELECTED_CATEGORIES)));
    }
}
