/*
 * Shows one restaurant's page: a collapsing header with the restaurant's details, an expandable
 * list of menu categories and products, rating and favourite buttons, and the flows for adding a
 * product to the cart or customizing it. onViewCreated sets up the toolbar and asks the presenter
 * for the restaurant details. displayRestaurantDetails builds the list on its first call and
 * requests the menu while the adapter holds at most one item; the menu then arrives in
 * setRestaurantItems. The restaurant passed to setUpRecyclerView is captured by the product click
 * listener. selectedProduct keeps the last product added so onReplaceOrderConfirm can save it
 * again after the presenter reports a cart from another restaurant. Values read through SPUtils
 * (COVERED_ZONE, ZONE_ID, SHOW_RESTAURANT_TOOLTIP) decide the zone checks, how back navigation
 * leaves the page and whether the first-visit tooltip is shown.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantCategory;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantOffer;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantProduct;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.SecondaryFragmentInstance;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity;
import com.telmezo.Onlivery_v3.util.ItemDecorationCustomMargins;
import com.telmezo.Onlivery_v3.util.RestaurantProductDetailsDialog;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.util.DialogHelper;
import com.lanlera.util.SPUtils;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

/**
 * Acts as the presenter's view and as the listener for the tooltip request and app bar offsets.
 * The offset listener is registered only between onResume and onPause, so the header fades only
 * while the fragment is resumed.
 */
public class RestaurantFragment extends BaseMvpFragment<RestaurantPresenter> implements
        AppBarLayout.OnOffsetChangedListener, SecondaryFragmentInstance, MainRestaurantAdapter.TooltipListener, RestaurantMvpView {

    //Bundle arguments
    public static final String RESTAURANT_ID = "restaurant_id";

    //UI Views
    @BindView(R.id.imageViewBack)
    MaterialButton imageViewBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.imageViewRestaurantImage)
    ImageView imageViewRestaurantImage;

    @BindView(R.id.textViewClosed)
    TextView textViewClosed;

    @BindView(R.id.textViewRestaurantName)
    TextView textViewRestaurantName;

    @BindView(R.id.textViewRestaurantNameTitle)
    TextView textViewRestaurantNameTitle;

    @BindView(R.id.textViewRestaurantDescription)
    TextView textViewRestaurantDescription;

    @BindView(R.id.textViewRating)
    TextView textViewRating;

    @BindView(R.id.textViewRatingTotal)
    TextView textViewRatingTotal;

    @BindView(R.id.imageViewCreditCardIcon)
    ImageView imageViewCreditCardIcon;

    @BindView(R.id.imageViewEWalletIcon)
    ImageView imageViewEWalletIcon;

    @BindView(R.id.textViewDeliveryDuration)
    TextView textViewDeliveryDuration;

    @BindView(R.id.textViewToolbarDeliveryDuration)
    TextView textViewToolbarDeliveryDuration;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.fabRate)
    MaterialButton fabRate;

    @BindView(R.id.fabFavourite)
    MaterialButton fabFavourite;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.viewImageShade)
    View viewImageShade;

    /**
     * Loading placeholder, made visible by showProgress(true) and hidden by showProgress(false).
     */
    @BindView(R.id.viewStubLoading)
    ViewStub viewStubLoading;

    /**
     * Made visible at the end of setUpRecyclerView and hidden once setRestaurantItems fills the
     * list or the tooltip's "Got it" is tapped. displayRestaurantDetails also reads its visibility
     * to decide whether to pass order details to the adapter.
     */
    @BindView(R.id.viewStubDisableAction)
    ViewStub viewStubDisableAction;

    //Adapter
    private MainRestaurantAdapter adapter;

    //Dialogs
    private RateRestaurantDialog rateDialog;

    /**
     * Null until setUpRecyclerView runs. setRestaurantItems uses it to scroll an expanded category
     * into view.
     */
    private SmoothScrollLinearLayoutManager layoutManager;

    /**
     * Starts as a single space so the collapsing title has text before the details load. It is
     * replaced in displayRestaurantDetails and used by onOffsetChanged once the header is at least
     * half collapsed.
     */
    private String restaurantName = " ";

    /**
     * Holds the pending 600 ms timer from showToolTip. dismissTooltip disposes it when the view is
     * destroyed, so a timer still pending at that point never fires.
     */
    private Disposable tooltipDisposable;

    /**
     * The showcase built in showTooltip, kept so onGotItClick and dismissTooltip can hide it.
     */
    private FancyShowCaseView tooltipView;

    //Factory
    public static RestaurantFragment newInstance(String restaurantId, String cityId, String zoneId, String zoneName,
                                                 String offerType, String relativeId) {
        // The six-argument form adds OFFER_TYPE and RELATIVE_ID, which setRestaurantItems reads.
        // With "2", RELATIVE_ID is matched against category ids; with "3", it is matched against
        // product ids to open that product in customization.
        Bundle args = new Bundle();
        RestaurantFragment fragment = new RestaurantFragment();
        args.putString(RESTAURANT_ID, restaurantId);
        args.putString("CITY_ID", cityId);
        args.putString("ZONE_ID", zoneId);
        args.putString("ZONE_NAME", zoneName);
        args.putString("OFFER_TYPE", offerType);
        args.putString("RELATIVE_ID", relativeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without OFFER_TYPE, getString returns null, so setRestaurantItems takes its plain branch and
     * only fills the list.
     */
    public static RestaurantFragment newInstance(String restaurantId, String cityId, String zoneId, String zoneName) {
        Bundle args = new Bundle();
        RestaurantFragment fragment = new RestaurantFragment();
        args.putString(RESTAURANT_ID, restaurantId);
        args.putString("CITY_ID", cityId);
        args.putString("ZONE_ID", zoneId);
        args.putString("ZONE_NAME", zoneName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Every view of this fragment is inflated with HomeTheme layered over the activity's
        // context, whatever theme the host activity uses.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.HomeTheme));
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_restaurant;
    }

    @Override
    public RestaurantMvpView onAssignMvpView() {
        return this;
    }

    /**
     * Requires the host activity to be a BaseActivity; any other host fails the cast.
     */
    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The double-brace map is an anonymous HashMap subclass holding the single subsection
        // entry.
        logEvent("Page_Viewed", new HashMap<String, String>() {{
            put("subsection_name", "Restaurant page");
        }});

        setupToolbar();

        // Runs after setupToolbar, because the results reach displayRestaurantDetails, which fills
        // views inside the toolbar area.
        performApiCalls();
    }

    @Override
    public void performApiCalls() {
        // Uses the arguments set by newInstance. Only here are CITY_ID and ZONE_ID both sent for
        // the details; the menu reloads send just RESTAURANT_ID and ZONE_ID.
        if(getPresenter() != null)
            getPresenter().loadRestaurantDetails(getArguments().
                    getString(RESTAURANT_ID), getArguments().getString("CITY_ID"),
                    getArguments().getString("ZONE_ID"));
    }

    private void setupToolbar() {
        // The toolbar's own title stays empty. The visible name comes from
        // textViewRestaurantNameTitle and the collapsing toolbar title, both set in
        // onOffsetChanged.
        toolbar.setTitle("");
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);

        // Toolbar navigation goes through the same onBackPressed as the back button, so both leave
        // the page the same way.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_button));
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setUpRecyclerView(Restaurant restaurant) {

        //Set Animator
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(500);
        animator.setRemoveDuration(50);
        recyclerView.setItemAnimator(animator);
        // Lets the list's scroll events reach its nested-scrolling parent, which is how scrolling
        // the list can move the app bar.
        ViewCompat.setNestedScrollingEnabled(recyclerView, true);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        // Pull to refresh reloads only the menu, not the header details. showProgress(false) stops
        // the refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(this::reloadRestaurant);

        //AutoScrollOnExpand = Scrolls on an Expanded item,
        //Scrolling and Animation Flags are available here
        adapter = new MainRestaurantAdapter(restaurant.getRstStatus().equals("Open"), this);
        // The adapter was just told whether the status string is exactly "Open". Auto-collapse
        // keeps at most one category expanded at a time, and the Integer.MAX_VALUE limit lets item
        // animations run whatever the list size.
        adapter.setAutoCollapseOnExpand(true)
                .setAutoScrollOnExpand(true)
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);

        // Adds the library's decoration only for category header rows, on top of the custom
        // margins on the next line.
        recyclerView.addItemDecoration(
                new FlexibleItemDecoration(getActivity()).
                        addItemViewType(R.layout.item_restaurant_category));
        recyclerView.addItemDecoration(new ItemDecorationCustomMargins(16, 4, 12, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        layoutManager = new SmoothScrollLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true); //Size of RV will not change
        recyclerView.setAdapter(adapter);
        adapter.attachStickyHeader();
        adapter.setAppBarLayout(appBarLayout);

        // While a scroll is in progress (any state other than idle), the bottom navigation is
        // hidden and the cart check gets true. When scrolling settles, both get false again.
        // Requires the host to be MainActivity.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Scroll callbacks can arrive after the fragment has left its activity, so these
                // calls are skipped then.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showOrHideBottomNavigation(newState !=
                            RecyclerView.SCROLL_STATE_IDLE, false);
                    ((MainActivity) getActivity()).getPresenter().checkOrderInCart(newState !=
                            RecyclerView.SCROLL_STATE_IDLE);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The restaurant used below is the one passed on the first displayRestaurantDetails call.
        // setUpRecyclerView runs only while adapter is null, so later detail loads do not replace
        // it here.
        adapter.setListener(new RestaurantProductsAdapter.RestaurantProductClickListener() {
            @Override
            public void onShowMoreClick(RestaurantProduct product) {
                new RestaurantProductDetailsDialog(getContext(), product);
            }

            @Override
            public void onAddToCartClick(RestaurantProduct product) {
                // Zone gating: an empty COVERED_ZONE saves the product at once. Otherwise an empty
                // ZONE_ID sends the user to LocationActivity. A ZONE_ID that is not a substring of
                // COVERED_ZONE shows the unsupported-address dialog. Any other case saves the
                // product.
                if (SPUtils.getString(getActivity(), "COVERED_ZONE", "").isEmpty())
                {
                    logEvent("Add_to_Cart", new HashMap<>());

                    // Stored before saveOrder, so that if the presenter answers with
                    // showEmptyErrorDialog, onReplaceOrderConfirm still knows which product to
                    // add.
                    selectedProduct = product;

                    // The minimum fee goes through Integer.parseInt, which throws
                    // NumberFormatException unless getMinFee is a plain integer string. The zone
                    // name comes from the fragment arguments, not from the stored values.
                    getPresenter().saveOrder(
                            -1,
                            restaurant.getRstId(),
                            restaurant.getBrId(),
                            restaurant.getRstImg(),
                            product.getProductId(),
                            product.getProductName(), product.getProductId(), product.getProductName(), product.getPrice(),
                            "", "1", "", new HashSet<>(), "",
                            "", new HashSet<>(), new HashSet<>(),
                            restaurant.getDeliveryFee(), -1, -1, -1, "", restaurant.getCcPayment(), restaurant.geteWallet(), getArguments().getString("ZONE_NAME"), Integer.parseInt(restaurant.getMinFee()), restaurant.getRstDeliveryTime()
                    );
                }
                else
                {
                    if (!SPUtils.getString(getActivity(), "ZONE_ID", "").isEmpty()) {

                        if (!SPUtils.getString(getActivity(), "COVERED_ZONE", "").contains(SPUtils.getString(getActivity(), "ZONE_ID", "")))
                        {

                            // The dialog cannot be dismissed by tapping outside it. OK opens
                            // AddressActivity when the presenter has a user header, or
                            // LocationActivity when it has none; a null header is what the rate
                            // and favourite buttons treat as needing login.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.msg_address_no_supported)
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            RestaurantFragment.this.getString(R.string.ok),
                                            (dialog, id) -> {
                                                if (getPresenter().getUserHeader() != null) {
                                                    getActivity().startActivity(new Intent(getContext(), AddressActivity.class));
                                                } else {
                                                    getActivity().startActivity(new Intent(getContext(), LocationActivity.class));
                                                }
                                            })
                                    .setNegativeButton(RestaurantFragment.this.getString(R.string.cancel), (dialog, id) -> dialog.cancel());
                            builder.create().show();
                        }
                        else
                        {
                            logEvent("Add_to_Cart", new HashMap<>());

                            selectedProduct = product;

                            getPresenter().saveOrder(
                                    -1,
                                    restaurant.getRstId(),
                                    restaurant.getBrId(),
                                    restaurant.getRstImg(),
                                    product.getProductId(),
                                    product.getProductName(), product.getProductId(), product.getProductName(), product.getPrice(),
                                    "", "1", "", new HashSet<>(), "",
                                    "", new HashSet<>(), new HashSet<>(),
                                    restaurant.getDeliveryFee(), -1, -1, -1, "", restaurant.getCcPayment(), restaurant.geteWallet(), getArguments().getString("ZONE_NAME"), Integer.parseInt(restaurant.getMinFee()), restaurant.getRstDeliveryTime()
                            );
                        }

                    }
                    else
                    {
                        // No stored ZONE_ID means no zone has been picked yet, so the user is sent
                        // to choose a location instead of saving.
                        startActivity(new Intent(RestaurantFragment.this.getActivity(), LocationActivity.class));
                    }
                }
            }

            @Override
            public void onCustomizeClick(RestaurantProduct product) {
                // Nothing happens unless the captured restaurant exists and reports itself valid.
                // After that it uses the same zone gating as add to cart, but opens
                // ProductCustomizationActivity instead of saving. Passing the product object as an
                // extra requires RestaurantProduct to be Serializable or Parcelable.
                if (restaurant != null && restaurant.isValid()) {

                    if (SPUtils.getString(getActivity(), "COVERED_ZONE", "").isEmpty())
                    {
                        startActivity(new Intent(RestaurantFragment.this.getActivity(), ProductCustomizationActivity.class)
                                .putExtra("CITY_ID", getArguments().getString("CITY_ID"))
                                .putExtra("ZONE_ID", getArguments().getString("ZONE_ID"))
                                .putExtra("ZONE_NAME", getArguments().getString("ZONE_NAME"))
                                .putExtra("PRODUCT_ID", product)
                                .putExtra("RESTAURANT_ID", restaurant.getRstId()));
                    }
                    else
                    {
                        if (!SPUtils.getString(getActivity(), "ZONE_ID", "").isEmpty()) {

                            if (!SPUtils.getString(getActivity(), "COVERED_ZONE", "").contains(SPUtils.getString(getActivity(), "ZONE_ID", "")))
                            {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(R.string.msg_address_no_supported)
                                        .setCancelable(false)
                                        .setPositiveButton(
                                                RestaurantFragment.this.getString(R.string.ok),
                                                (dialog, id) -> {
                                                    if (getPresenter().getUserHeader() != null) {
                                                        getActivity().startActivity(new Intent(getContext(), AddressActivity.class));
                                                    } else {
                                                        getActivity().startActivity(new Intent(getContext(), LocationActivity.class));
                                                    }
                                                })
                                        .setNegativeButton(RestaurantFragment.this.getString(R.string.cancel), (dialog, id) -> dialog.cancel());
                                builder.create().show();
                            }
                            else
                            {
                                startActivity(new Intent(RestaurantFragment.this.getActivity(), ProductCustomizationActivity.class)
                                        .putExtra("CITY_ID", getArguments().getString("CITY_ID"))
                                        .putExtra("ZONE_ID", getArguments().getString("ZONE_ID"))
                                        .putExtra("ZONE_NAME", getArguments().getString("ZONE_NAME"))
                                        .putExtra("PRODUCT_ID", product)
                                        .putExtra("RESTAURANT_ID", restaurant.getRstId()));
                            }

                        }
                        else
                        {
                            startActivity(new Intent(RestaurantFragment.this.getActivity(), LocationActivity.class));
                        }
                    }
                }
            }
        });

        // Stays visible until setRestaurantItems or the tooltip's "Got it" hides it.
        viewStubDisableAction.setVisibility(View.VISIBLE);
    }

    //Reload restaurant menu on pull to refresh
    private void reloadRestaurant() {
        // Uses the same request as the retry action in showError, with RESTAURANT_ID and ZONE_ID
        // only.
        getPresenter().loadRestaurantMenu(getArguments().
                getString(RESTAURANT_ID), getArguments().getString("ZONE_ID"));
    }

    //Set restaurant product categories
    @Override
    public void setRestaurantItems(List<RestaurantCategory> restaurantItems) {
        // An empty list changes nothing: the adapter keeps its old data and viewStubDisableAction
        // stays visible.
        if (restaurantItems.size() > 0) {

            // The flag defaults to true and is cleared by onGotItClick, so this branch runs until
            // the tooltip is acknowledged. It ignores OFFER_TYPE: it collapses the header, expands
            // the first category and, if the second category has products, scrolls to adapter
            // position 2.
            if (SPUtils.getBoolean(getContext(), "SHOW_RESTAURANT_TOOLTIP", true)) {

                appBarLayout.setExpanded(false, true);

                restaurantItems.get(0).setExpanded(true); //Expand first item
                adapter.updateDataSet(restaurantItems);
                //Scroll to expanded item
                if (restaurantItems.size() > 1 && restaurantItems.get(1).getSubItems().size() > 0) {
                    layoutManager.scrollToPositionWithOffset(2, getResources().getDimensionPixelOffset(R.dimen._100sdp));
                }
                viewStubDisableAction.setVisibility(View.GONE);

            } else {
                // Taking this branch requires the tooltip to be already acknowledged; otherwise
                // the offer deep link is not applied.
                String offerType = getArguments().getString("OFFER_TYPE");
                if (offerType != null) {
                    RestaurantProduct tempProduct = null;
                    switch (offerType) {
                        case "2":
                            //Item should be expanded
                            appBarLayout.setExpanded(false, true);
                            // Keeps the index of the last category whose id equals RELATIVE_ID; -1
                            // means no match.
                            int itemIndex = -1;
                            for (RestaurantCategory category : restaurantItems) {
                                if (category.getCategoryId().equals(
                                        getArguments().getString("RELATIVE_ID")))
                                    itemIndex = restaurantItems.indexOf(category);
                            }
                            // When found, that category is expanded and the list scrolls two
                            // positions past it. For example, itemIndex 3 scrolls to position 5,
                            // offset by the _100sdp dimension, but only if the next category has
                            // products.
                            if (itemIndex != -1) {
                                restaurantItems.get(itemIndex).setExpanded(true); //Expand item
                                adapter.updateDataSet(restaurantItems);
                                //Scroll to expanded item
                                if (itemIndex + 1 < restaurantItems.size() && restaurantItems.get(itemIndex + 1).getSubItems().size() > 0)
                                    layoutManager.scrollToPositionWithOffset(itemIndex + 2,
                                            getResources().getDimensionPixelOffset(R.dimen._100sdp));
                            }
                            viewStubDisableAction.setVisibility(View.GONE);

                            break;
                        // Searches every category's products for RELATIVE_ID; the last match wins.
                        // The customization screen is started first, and the list is filled either
                        // way.
                        case "3":
                            //We have to open this product in customize mode
                            for (RestaurantCategory category : restaurantItems) {
                                for (RestaurantProduct product : category.getSubItems()) {
                                    if (product.getProductId().equals(getArguments().
                                            getString("RELATIVE_ID")))
                                        tempProduct = product;
                                }
                            }
                            if (tempProduct != null) {
                                startActivity(new Intent(getActivity(), ProductCustomizationActivity.class)
                                        .putExtra("CITY_ID", getArguments().getString("CITY_ID"))
                                        .putExtra("ZONE_ID", getArguments().getString("ZONE_ID"))
                                        .putExtra("ZONE_NAME", getArguments().getString("ZONE_NAME"))
                                        .putExtra("PRODUCT_ID", tempProduct)
                                        .putExtra("RESTAURANT_ID", getArguments().getString(RESTAURANT_ID)));
                            }
                            adapter.updateDataSet(restaurantItems);
                            viewStubDisableAction.setVisibility(View.GONE);
                            break;
                        // Any other offer type simply fills the list.
                        default:
                            adapter.updateDataSet(restaurantItems);
                            viewStubDisableAction.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    adapter.updateDataSet(restaurantItems);
                    viewStubDisableAction.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showToolTip(View view) {
        // Waits 600 ms on the io scheduler, then shows the tooltip on the main thread. The delay
        // value passed on is not used by showTooltip.
        tooltipDisposable = Observable.timer(600, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delay -> showTooltip(view, delay));
    }

    private void showTooltip(View view, Long delay) throws Exception {
        // The target row may have been detached or recycled during the delay; then no tooltip is
        // shown.
        if (view == null || view.getContext() == null){
            return;
        }
        if (getActivity() != null) {
            // closeOnTouch(false) means taps outside do not close the showcase; only "Got it" in
            // the custom layout hides it.
            tooltipView = new FancyShowCaseView.Builder(getActivity())
                    .focusOn(view)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .roundRectRadius(getResources().getDimensionPixelSize(R.dimen._15sdp))
                    .customView(R.layout.layout_tooltip_restaurant, this::bindTooltipView)
                    .closeOnTouch(false)
                    .build();
            tooltipView.show();
        }
    }

    private void bindTooltipView(View view) {
        view.findViewById(R.id.textViewGotit).setOnClickListener(this::onGotItClick);
    }

    /**
     * Hides the showcase and ignores failures, hides the disabling overlay, and stores false so
     * later visits skip the tooltip branch of setRestaurantItems.
     */
    private void onGotItClick(View v) {
        try {
            if (tooltipView != null && tooltipView.isShown()) {
                tooltipView.hide();
            }
        } catch (Exception e) {
            //Failures while hiding the tooltip are ignored
        }
        if (viewStubDisableAction != null)
            viewStubDisableAction.setVisibility(View.GONE);

        SPUtils.saveBoolean(v.getContext(), "SHOW_RESTAURANT_TOOLTIP", false);
    }

    /**
     * Called from onDestroyView. It hides a visible tooltip and cancels a pending timer so nothing
     * is shown after the view is gone.
     */
    private void dismissTooltip() {
        try {
            if (tooltipView != null && tooltipView.isShown()) {
                tooltipView.hide();
            }
        } catch (Exception e) {
            //Failures while hiding the tooltip are ignored
        }
        if (tooltipDisposable != null && !tooltipDisposable.isDisposed()) {
            tooltipDisposable.dispose();
        }
    }

    @Override
    public void setRestaurantOffers(List<RestaurantOffer> items) {
        // Requires the adapter, which is created on the first displayRestaurantDetails call.
        adapter.setOffers(items);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void displayRestaurantDetails(Restaurant restaurant) {
        // Does nothing when the restaurant is null or the bound description view is null.
        if (restaurant != null && textViewRestaurantDescription != null) {
            // Only the first call builds the list; later calls reuse the adapter and the listener
            // built then.
            if (adapter == null) {
                setUpRecyclerView(restaurant);
            }

            restaurantName = restaurant.getRstName();

            textViewRestaurantNameTitle.setText(restaurantName);
            //Restaurant Header
            if(!TextUtils.isEmpty(restaurant.getRstDesc())) {
                textViewRestaurantDescription.setText(restaurant.getRstDesc());
                textViewRestaurantDescription.setVisibility(View.VISIBLE);
            } else {
                textViewRestaurantDescription.setVisibility(View.GONE);
            }

            textViewRestaurantName.setText(restaurant.getRstName());
            // The review count is wrapped in parentheses: 42 gives "(42)".
            textViewRatingTotal.setText("(" + restaurant.getRstReviews() + ")");

            // getCcPayment must not be null here, while a null eWallet value just hides its icon.
            imageViewCreditCardIcon.setVisibility(restaurant.getCcPayment().equals("1") ?
                    View.VISIBLE : View.GONE);

            imageViewEWalletIcon.setVisibility(restaurant.geteWallet() == null
                    || !restaurant.geteWallet().equals("1") ? View.GONE : View.VISIBLE);

            // Shortens the unit, so "30-40 minutes" becomes "30-40 mins"; null or unit-less times
            // are shown unchanged.
            textViewDeliveryDuration.setText(
                    restaurant.getRstDeliveryTime() != null &&
                            restaurant.getRstDeliveryTime().contains("minutes") ?
                            restaurant.getRstDeliveryTime().replace("minutes", "mins") :
                            restaurant.getRstDeliveryTime());

            String deliveryDuration = " \u2022 " + textViewDeliveryDuration.getText().toString();

            // Joins the times with a hyphen, removes spaces and lowercases. For example, "10:00
            // AM" and "11:00 PM" become "10:00am-11:00pm".
            String openingClosingTimes = (restaurant.getOpenTime() + "-" + restaurant.getCloseTime())
                    .replace(" ", "").toLowerCase();

            // Order details go to the adapter while it holds at most one item, or once
            // viewStubDisableAction is no longer visible.
            if (adapter.getItemCount() <= 1 || viewStubDisableAction.getVisibility() != View.VISIBLE)
                adapter.setOrderDetails(restaurant.getMinFee(), restaurant.getDeliveryFee(), openingClosingTimes);

            // With no ratings count, the rating's parent is made invisible rather than gone, so it
            // still takes space. The parent must be a ConstraintLayout or the cast fails.
            if (!TextUtils.isEmpty(restaurant.getRstRatingsCount()))
                textViewRating.setText(restaurant.getRstRatingsCount());
            else
                ((ConstraintLayout) textViewRating.getParent()).setVisibility(View.INVISIBLE);

            Glide.with(imageViewRestaurantImage.getContext()).load(restaurant.getRstImg()).centerCrop().into(imageViewRestaurantImage);

            // The tag holds a Boolean that onFavouriteRestaurantClick reads to choose add or
            // remove.
            fabFavourite.setIconResource(restaurant.getIsFav().equals("1") ? R.drawable.ic_heart_selected : R.drawable.ic_heart_unselected);
            fabFavourite.setTag(restaurant.getIsFav().equals("1"));

            // Same pattern as favourite: the tag records whether the user has rated.
            fabRate.setIconResource(restaurant.getIsRated().equals("1") ? R.drawable.ic_star : R.drawable.ic_star_unselected);
            fabRate.setTag(restaurant.getIsRated().equals("1"));

            // The closed label shows for any status other than exactly "Open".
            textViewClosed.setVisibility(restaurant.getRstStatus().equals("Open")
                            ? View.GONE : View.VISIBLE
            );

            // Built once, with a callback bound to this restaurant and the user's earlier rating.
            // Later detail loads keep the first dialog.
            if (rateDialog == null)
                rateDialog = new RateRestaurantDialog(getContext(), rating -> submitRating(restaurant, rating), restaurant.getUserRateValue());

            // The menu is requested only while the adapter has at most one item, so later detail
            // loads do not refetch a menu that is already loaded.
            if (adapter.getItemCount() <= 1) {
                getPresenter().loadRestaurantMenu(getArguments().getString(RESTAURANT_ID), getArguments().getString("ZONE_ID"));
            }
        }
    }

    /**
     * Uses the restaurant id from the arguments, but the branch id and name from the restaurant
     * the dialog was built with.
     */
    private void submitRating(Restaurant restaurant, String rating) {
        getPresenter().rateRestaurant(getArguments().getString(RESTAURANT_ID),
                                      restaurant.getBrId(),
                                      restaurant.getRstName(),
                                      rating
        );
    }

    @OnClick(R.id.fabRate)
    public void onRateRestaurantClick() {
        // A null user header sends the user to login instead of rating.
        if (getPresenter().getUserHeader() == null) {
            //Login
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The dialog exists only after details have been displayed; before that, tapping does
            // nothing.
            if (rateDialog != null) {
                rateDialog.showRatingForm();
                rateDialog.show();
            }
        }
    }

    @Override
    public void showRatingSuccess(String userRating, String rating) {
        // Marks the button as rated, shows the success view in the dialog and replaces the rating
        // text with the new value from the presenter.
        fabRate.setIconResource(R.drawable.ic_star);
        fabRate.setTag(true);

        rateDialog.showRatingSuccess(userRating);

        textViewRating.setText(rating);
    }

    @Override
    public void showRatingError(String errors) {
        // Errors are shown only inside a visible dialog; otherwise they are dropped.
        if (rateDialog != null && rateDialog.isShowing()) {
            rateDialog.showError(errors);
        }
    }

    @OnClick(R.id.fabFavourite)
    public void onFavouriteRestaurantClick() {
        if (getPresenter().getUserHeader() == null) {
            //Login
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The tag is null until details are displayed, so early taps are ignored. The icon and
            // tag flip right after the presenter call, without waiting for its result.
            if (fabFavourite.getTag() == null) return;
            if ((boolean) fabFavourite.getTag()) {
                getPresenter().removeFromFavorite(getArguments().getString(RESTAURANT_ID));
                fabFavourite.setIconResource(R.drawable.ic_heart_unselected);
                fabFavourite.setTag(false);
            } else {
                getPresenter().addToFavorite(getArguments().getString(RESTAURANT_ID));
                fabFavourite.setIconResource(R.drawable.ic_heart_selected);
                fabFavourite.setTag(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so offset callbacks never reach the views of a
        // paused fragment.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        // Runs before the superclass call, so a pending tooltip timer is cancelled before the
        // views go away.
        dismissTooltip();
        changeStatusBarColorsAndTransparency(false);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the adapter store its own state in the bundle; onViewStateRestored hands it back.
        if (null != adapter)
            //To save adapter sections
            adapter.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != adapter)
            //To restore adapter selection
            adapter.onRestoreInstanceState(savedInstanceState);
    }

    @SuppressLint("InlinedApi")
    public void changeStatusBarColorsAndTransparency(boolean transparent) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (appBarLayout == null) return;
        // Maps the app bar offset to a 0 to 1 collapse ratio. For example, a scroll range of 400
        // and an offset of -300 give 0.75.
        float offsetAlpha = Math.abs((float) offset / (float) appBarLayout.getTotalScrollRange());

        // Past half collapse, the closed label and the image shade fade from 1 to 0. At 0.75 both
        // get 1 - 0.25 * 2 = 0.5.
        if (offsetAlpha >= 0.5) {
            textViewClosed.setAlpha(1 - ((offsetAlpha - 0.5f) * 2f));
            viewImageShade.setAlpha(1 - ((offsetAlpha - 0.5f) * 2f));
        } else {
            // Below half collapse, both return to full opacity, unless the label's alpha is
            // exactly 0.
            if (textViewClosed.getAlpha() != 0) {
                textViewClosed.setAlpha(1);
                viewImageShade.setAlpha(1);
            }
        }

        // Top padding grows with the collapse ratio: at 0.75 it is 75% of the _30sdp dimension.
        int toolbarOffset = (int) (getContext().getResources().getDimensionPixelSize(R.dimen._30sdp) * offsetAlpha);
        ((ConstraintLayout) imageViewRestaurantImage.getParent().getParent()).setPaddingRelative(0, toolbarOffset, 0, 0);
        int currentColor = getResources().getColor(R.color.transparent);
        // Over the last 5% of collapse, the scrim blends from transparent to white: 0.975 gives a
        // fraction of 0.5. The back icon turns black and the small title is shown.
        if (offsetAlpha >= 0.95) {
            currentColor = (int) new ArgbEvaluator().evaluate((offsetAlpha - 0.95f) * 20f, getResources().getColor(R.color.transparent), getResources().getColor(R.color.white));
            imageViewBack.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black)));
            textViewRestaurantNameTitle.setVisibility(View.VISIBLE);
            collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            textViewRestaurantNameTitle.setVisibility(View.GONE);
            imageViewBack.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_color)));
            toolbar.setTitle("");
        }

        // The collapsing title shows the restaurant name from half collapse onward; otherwise it
        // is a single space.
        if (offsetAlpha >= 0.5) {
            collapsingToolbar.setTitle(restaurantName);
        } else {
            collapsingToolbar.setTitle(" ");
        }

        collapsingToolbar.setContentScrimColor(currentColor);
    }

    @Override
    public void showProgress(boolean show) {
        // Hiding also stops the pull-to-refresh spinner started by reloadRestaurant.
        if (show) viewStubLoading.setVisibility(View.VISIBLE);
        else {
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            viewStubLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        // The snackbar's retry action reloads only the menu, through retryApiCalls.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), error,
                this::retryApiCalls,
                getString(R.string.retry),
                getResources().getDimension(R.dimen.bottom_margin), 0);
    }

    private void retryApiCalls(View view) {
        getPresenter().loadRestaurantMenu(getArguments().getString(RESTAURANT_ID), getArguments().getString("ZONE_ID"));
    }

    @Override
    @OnClick(R.id.imageViewBack)
    public void onBackPressed() {
        // With no stored ZONE_ID the whole activity is finished; otherwise only the fragment back
        // stack is popped.
        if (getActivity() != null) {
            if (SPUtils.getString(getActivity(), "ZONE_ID", "").isEmpty())
            {
                getActivity().finish();
            }
            else
            {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Set by onAddToCartClick and read by onReplaceOrderConfirm.
     */
    private RestaurantProduct selectedProduct;

    @Override
    public void showEmptyErrorDialog(String msg) {
        // Shown when the presenter reports a cart from another restaurant. Replace clears the cart
        // and saves selectedProduct again; keep just dismisses the dialog.
        DialogHelper.INSTANCE.getConfirmDialog(getActivity(),
                "",
                getString(R.string.btn_keep_old),
                getString(R.string.btn_replace),
                getString(R.string.error_you_ordering_from_another_restaurant),
                this::onReplaceOrderConfirm,
                RestaurantFragment::onKeepOldOrderClick)
                .show();
    }

    private void onReplaceOrderConfirm(DialogInterface dialog, int which) {

        // The cart is cleared first. If the presenter has no stored restaurant, the method returns
        // with the cart left empty and nothing saved.
        getPresenter().clearOrder();

        Restaurant restaurant = getPresenter().getStoredRestaurant();

        if (restaurant == null) return;

        getPresenter().saveOrder(
                -1,
                restaurant.getRstId(),
                restaurant.getBrId(),
                restaurant.getRstImg(),
                selectedProduct.getProductId(),
                selectedProduct.getProductName(), selectedProduct.getProductId(), selectedProduct.getProductName(), selectedProduct.getPrice(),
                "", "1", "", new HashSet<>(), "",
                "", new HashSet<>(), new HashSet<>(),
                restaurant.getDeliveryFee(), -1, -1, -1, "", restaurant.getCcPayment(), restaurant.geteWallet(), getArguments().getString("ZONE_NAME"), Integer.parseInt(restaurant.getMinFee()), restaurant.getRstDeliveryTime()
        );
    }

    /**
     * Static because it only dismisses the dialog and needs no fragment state.
     */
    private static void onKeepOldOrderClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Only asks MainActivity to run its cart check with false; the host must be MainActivity.
     */
    @Override
    public void goToHomePage() {
        ((MainActivity) getActivity()).checkOrderInCart(false);
    }
}
