/*
 * Runs the app's main screen, which has a five-tab bottom bar that swaps fragments into one frame,
 * a floating view-cart bar, and a Facebook login callback that hands the user's profile to
 * registration. Choosing a tab replaces the frame content. Tabs 1 to 3 also need a user header
 * from the presenter; without one, login opens and the bar snaps back to tab 0. Restaurant screens
 * go onto the frame through the back stack, and a back-stack listener refreshes whichever tab
 * fragment is uncovered. The presenter works out the cart state and answers through the MainView
 * methods here, while hideCartView animates the bar and keeps its running animation in a field
 * shared by both directions.
 */
package com.telmezo.Onlivery_v3.ui.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.badge.BadgeDrawable;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpActivity;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.account.AccountFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryFragment;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragment;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoriteFragment;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantFragment;
import com.telmezo.Onlivery_v3.util.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanlera.util.SPUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    /**
     * Created in onCreate and given every activity result in onActivityResult, which is how a
     * Facebook login result reaches the callback registered there.
     */
    private CallbackManager callbackManager;

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;

    @BindView(R.id.constraintLayoutViewCart)
    ConstraintLayout constraintLayoutViewCart;

    @BindView(R.id.textViewPrice)
    TextView textViewPrice;

    @BindView(R.id.imageViewOrderCount)
    ImageView imageViewOrderCount;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Holds the cart bar's running animation, or null. Each hideCartView call cancels it before
     * starting another, and the listeners reset it to null when an animation ends or is cancelled.
     */
    private ViewPropertyAnimator cartViewAnimator;

    @OnClick(R.id.imageViewCart)
    public void onViewCartClicked() {
        // Hands the cart-icon tap to the presenter with hideViewCart false and the three remaining
        // arguments null.
        getPresenter().getOrderInCart(false, null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // findFragmentById returns the most recently added fragment in the frame, so a
        // RestaurantFragment added over home is found here instead of home.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).restaurantListingAdapter.notifyDataSetChanged();
            checkOrderInCart(false);
        } else if (currentFragment instanceof RestaurantFragment || currentFragment instanceof HistoryFragment || currentFragment instanceof AccountFragment) {
            checkOrderInCart(false);
        }
    }

    /**
     * hideViewCart is passed to the presenter unchanged; every call in this class passes false.
     */
    public void checkOrderInCart(boolean hideViewCart) {
        getPresenter().checkOrderInCart(hideViewCart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any fragment transaction, so every push or pop, including the offer
        // screen opened just below, triggers refreshCurrentFragment.
        getSupportFragmentManager().addOnBackStackChangedListener(this::refreshCurrentFragment);
        // Commits home first. An offer in the launch extras then replaces it on the back stack, so
        // pressing back from the offer returns to home.
        createBottomNavigationView();

        // A launch that carries RESTAURANT_ID, plus optional OFFER_TYPE and RELATIVE_ID, opens
        // that restaurant straight away.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("RESTAURANT_ID") != null) {
            onOfferSelected(getIntent().getExtras().getString("RESTAURANT_ID"), getIntent().getStringExtra("OFFER_TYPE"), getIntent().getStringExtra("RELATIVE_ID"));
        }

        callbackManager = CallbackManager.Factory.create();
        // Any cached Facebook login is dropped before the callback is registered.
        LoginManager.getInstance().logOut();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        requestFacebookProfile(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        showError("USER CANCELED");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        showError(error.getMessage());
                    }

                    // Asks the Graph API for the logged-in user's email and name fields in the
                    // background; the reply's JSON object goes to openRegisterWithFacebook.
                    public void requestFacebookProfile(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> openRegisterWithFacebook(loginResult, object, response));
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email,name,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // Opens registration with the Facebook user id and token, plus first name,
                    // last name and email. Any field missing from the JSON is sent as an empty
                    // string; for example, a profile with no email field arrives with FB_EMAIL "".
                    // A JSON error or a null object only prints the stack trace, and registration
                    // is not opened.
                    private void openRegisterWithFacebook(LoginResult loginResult, JSONObject object, GraphResponse response) {
                        try {
                            try {
                                startActivity(new Intent(MainActivity.this, RegisterActivity.class)
                                        .putExtra("FB_ID", loginResult.getAccessToken().getUserId())
                                        .putExtra("FB_TOKEN", loginResult.getAccessToken().getToken())
                                        .putExtra("FB_FIRST_NAME", object.has("first_name") ? object.getString("first_name") : "")
                                        .putExtra("FB_LAST_NAME", object.has("last_name") ? object.getString("last_name") : "")
                                        .putExtra("FB_EMAIL", object.has("email") ? object.getString("email") : "")
                                );

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }


                    }


                });

        // Each remote-config flag must equal the exact string "true"; any other value skips its
        // dialog.
        String strRemoteConfigValue = FirebaseRemoteConfig.getInstance().getString("show_address_dialog");
        if (strRemoteConfigValue.equals("true")) {
            showAddressDialog();
        }

        strRemoteConfigValue = FirebaseRemoteConfig.getInstance().getString("show_store_rate_dialog");
        if (strRemoteConfigValue.equals("true")) {
            showRateAppDialog();
        }

        getPresenter().fetchUpdates();
    }

    /**
     * Back-stack listener for the fragment now on top of the frame. Home redraws its restaurant
     * list and favorites reloads; any other fragment is left as is.
     */
    private void refreshCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).restaurantListingAdapter.notifyDataSetChanged();
        } else if (currentFragment instanceof FavoriteFragment) {
            ((FavoriteFragment) currentFragment).onRefresh();
        }
    }

    /**
     * Asks the user to confirm the stored zone name as their location. Change opens the address
     * screen, and Confirm only closes the dialog.
     */
    private void showAddressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_dialog_is_this_your_current_location);
        builder.setMessage(SPUtils.getString(this, "ZONE_NAME", "") + "");
        builder.setNegativeButton(R.string.text_change, (dialog, which) -> {
            this.openAddressScreen(dialog, which);
        });
        builder.setPositiveButton(getString(R.string.dialog_confirm), (dialog, which) -> {
            dismissAddressDialog(dialog, which);
        });
        builder.show();
    }

    private void openAddressScreen(DialogInterface dialog, int which) {
        startActivity(new Intent(this, AddressActivity.class));
    }

    private static void dismissAddressDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shown only while the Rate_App preference is empty. OK stores "true" there so the prompt
     * stops, while Cancel leaves it empty, so it can appear again on a later launch with the flag
     * on.
     */
    private void showRateAppDialog() {
        if (SPUtils.getString(this, "Rate_App", "").isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.text_rate);
            builder.setMessage(R.string.text_rate_app_message);
            builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                dismissRateDialog(dialog, which);
            });
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                rateAppAndOpenStore(dialog, which);
            });
            builder.show();
        }
    }

    private static void dismissRateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void rateAppAndOpenStore(DialogInterface dialog, int which) {
        // The preference is written before leaving for the store, so the answer is recorded even
        // if the store screen is never returned from.
        SPUtils.saveString(this, "Rate_App", "true");
        logEvent("Rate_App", null);
        Utils.newInstance().goToPlayStore(this);
    }

    /**
     * Index of the tab whose fragment is in the frame, starting at 0 to match the home fragment
     * committed in onCreate. selectTab sets it only after a real switch, so a guest's refused tap
     * on tabs 1 to 3 leaves it unchanged.
     */
    private int currentTabIndex;

    @Override
    public void onBackPressed() {
        // A fragment that implements SecondaryFragmentInstance handles back itself. Otherwise back
        // leaves the activity from tab 0 and returns to home from any other tab; for example, back
        // on History (3) selects tab 0, which goes through the tab listener and swaps in home.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame_layout);
        if (currentFragment instanceof SecondaryFragmentInstance) {
            ((SecondaryFragmentInstance) currentFragment).onBackPressed();
        } else {
            if (currentTabIndex == 0) {
                super.onBackPressed();
            } else {
                bottomNavigation.setCurrentItem(0);
            }
        }
    }

    /**
     * Builds the five tabs in a fixed order that selectTab and showUpdatesBadge depend on: 0 home,
     * 1 favorites, 2 e-wallet, 3 history, 4 account. removeAllItems comes first so a repeated call
     * does not add duplicate tabs.
     */
    public void createBottomNavigationView() {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.tab_home, R.drawable.ic_home, R.color.colorPrimary);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_favorites, R.drawable.ic_favorite, R.color.colorPrimary);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_ewallet, R.drawable.ic_ewallet, R.color.colorPrimary);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.tab_history, R.drawable.ic_history, R.color.colorPrimary);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.tab_account, R.drawable.ic_profile, R.color.colorPrimary);

        bottomNavigation.removeAllItems();
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
        bottomNavigation.addItem(item5);

        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.white));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setForceTint(true);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.tab_button_selected_color));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.tab_button_unselected_color));

        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setColored(false);
        // Item 0 is selected here before the tab listener is attached, so this only moves the
        // highlight.
        bottomNavigation.setCurrentItem(0);

        handleBottomNavigationViewItemChange();
    }

    /**
     * Commits home with the stored city, zone and zone name plus any selectedCategories extra from
     * the launch intent, then attaches the tab listener. commitAllowingStateLoss lets the commit
     * go ahead after state is saved, but the change is lost if the activity is later restored from
     * that state.
     */
    public void handleBottomNavigationViewItemChange() {
        bottomNavigation.setCurrentItem(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame_layout, HomeFragment.newInstance(
                SPUtils.getString(this, "CITY_ID", ""),
                SPUtils.getString(this, "ZONE_ID", ""), SPUtils.getString(this, "ZONE_NAME", ""), getIntent().getStringExtra("selectedCategories")), HomeFragment.class.getSimpleName()).commitAllowingStateLoss();

        // The listener returns what selectTab returns: true for a completed switch, false for a
        // repeat tap or a guest sent to login.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            return selectTab(position, wasSelected);
        });
    }

    /**
     * Pops only the top back-stack entry, even on a repeat tap, so one restaurant screen opened
     * over a tab closes before any switch. The frame is replaced only when the tap lands on a
     * different tab that is not already selected.
     */
    private boolean selectTab(int position, boolean wasSelected) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }

        if (currentTabIndex != position && !wasSelected) {

            switch (position) {

                case 0:
                    logEvent("Page_Viewed", new HashMap<String, String>() {{
                        put("section_name", "Home");
                    }});
                    checkOrderInCart(false);
                    // Home reached by a tab switch gets an empty category filter, so the
                    // selectedCategories extra applies only to the first home load from onCreate.
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.activity_open_translate, R.anim.activity_close_scale).replace(R.id.main_frame_layout, HomeFragment.newInstance(
                            SPUtils.getString(this, "CITY_ID", ""),
                            SPUtils.getString(this, "ZONE_ID", ""), SPUtils.getString(this, "ZONE_NAME", ""), ""), HomeFragment.class.getSimpleName()).commitAllowingStateLoss();
                    break;

                case 1:
                    if (getPresenter().getUserHeader() != null) {
                        logEvent("Page_Viewed", new HashMap<String, String>() {{
                            put("section_name", "Favorites");
                        }});
                        checkOrderInCart(false);
                        // Favorites also receives the stored ADDRESS_ID, which no other tab is
                        // given.
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.activity_open_translate, R.anim.activity_close_scale).replace(R.id.main_frame_layout, FavoriteFragment.newInstance(
                                SPUtils.getString(this, "CITY_ID", ""),
                                SPUtils.getString(this, "ZONE_ID", ""), SPUtils.getString(this, "ZONE_NAME", ""), SPUtils.getString(this, "ADDRESS_ID", "")), FavoriteFragment.class.getSimpleName()).commitAllowingStateLoss();
                        break;
                    } else {
                        //guest user: reset bottom navigation to the home tab while the login screen opens
                        new Handler().postDelayed(this::resetBottomNavToHome, 1500);

                        startActivity(new Intent(this, LoginActivity.class));
                        return false;
                    }

                case 2:
                    if (getPresenter().getUserHeader() != null) {
                        logEvent("Page_Viewed", new HashMap<String, String>() {{
                            put("section_name", "E-wallet");
                        }});
                        // E-wallet is the one tab that animates the cart bar away instead of
                        // rechecking the cart.
                        hideCartView(true);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.activity_open_translate, R.anim.activity_close_scale).replace(R.id.main_frame_layout, EwalletFragment.Companion.newInstance()).commitAllowingStateLoss();
                        break;
                    } else {
                        //guest user: reset bottom navigation to the home tab while the login screen opens
                        new Handler().postDelayed(this::resetBottomNavToHomeAfterWallet, 1500);

                        startActivity(new Intent(this, LoginActivity.class));
                        return false;
                    }

                case 3:
                    if (getPresenter().getUserHeader() != null) {
                        logEvent("Page_Viewed", new HashMap<String, String>() {{
                            put("section_name", "History");
                        }});
                        checkOrderInCart(false);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.activity_open_translate, R.anim.activity_close_scale).replace(R.id.main_frame_layout, HistoryFragment.newInstance()).commitAllowingStateLoss();
                        break;
                    } else {
                        //guest user: reset bottom navigation to the home tab while the login screen opens
                        new Handler().postDelayed(this::resetBottomNavToHomeAfterHistory, 1500);

                        startActivity(new Intent(this, LoginActivity.class));
                        return false;
                    }

                case 4:
                    logEvent("Page_Viewed", new HashMap<String, String>() {{
                        put("section_name", "Profile");
                    }});
                    checkOrderInCart(false);
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.activity_open_translate, R.anim.activity_close_scale).replace(R.id.main_frame_layout, AccountFragment.newInstance()).commitAllowingStateLoss();
                    break;
            }
            // Reached only on the switch path, because every guest branch returns false before
            // this point.
            currentTabIndex = position;
            return true;
        }
        return false;
    }

    private void resetBottomNavToHome() {
        bottomNavigation.setCurrentItem(0);
    }

    private void resetBottomNavToHomeAfterWallet() {
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentItem(0);
        }
    }

    private void resetBottomNavToHomeAfterHistory() {
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentItem(0);
        }
    }

    public void showOrHideBottomNavigation(boolean hideBottomNav, boolean withAnimation) {
        if (!hideBottomNav) {
            if (bottomNavigation != null) {
                bottomNavigation.restoreBottomNavigation(true);
            }
        } else {
            if (bottomNavigation != null) {
                bottomNavigation.hideBottomNavigation(true);
            }
        }
    }

    @Override
    public void injectActivity() {
        activityComponent().inject(this);
    }

    @Override
    public int onAssignLayout() {
        return R.layout.activity_main;
    }

    @Override
    public MainView onAssignMvpView() {
        return this;
    }

    @Override
    public void showError(String errorMessage) {
        Utils.showDefaultSnackbar(findViewById(android.R.id.content), errorMessage, null, null, 0, 0);
    }

    public void setAccountUpdateBadge(boolean showUpdateBadge) {
        getPresenter().setUpdatesBadge(showUpdateBadge);
    }


    @Override
    public void showMessage(String msg, boolean isNoOrder) {
        Utils.showDefaultSnackbar(findViewById(android.R.id.content), msg, null, null, 0, 0);
    }

    /**
     * Adds the restaurant screen over the current tab instead of replacing it, so the tab fragment
     * stays underneath and is refreshed by the back-stack listener when this entry is popped. The
     * tag lets it be found by class name.
     */
    public void onRestaurantSelected(String restaurantId) {
        Utils.newInstance().hideSoftKeyboard(this);
        RestaurantFragment fragment = RestaurantFragment.newInstance(restaurantId, SPUtils.getString(this, "CITY_ID", ""),
                SPUtils.getString(this, "ZONE_ID", ""), SPUtils.getString(this, "ZONE_NAME", ""));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.main_frame_layout, fragment, RestaurantFragment.class.getSimpleName());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Unlike onRestaurantSelected, this replaces the frame content and gives no tag, and it passes
     * the offer type and related id on to the restaurant screen. Back pops the entry and brings
     * the replaced fragment back.
     */
    public void onOfferSelected(String restaurantId, String offerType, String relativeId) {
        RestaurantFragment fragment = RestaurantFragment.newInstance(restaurantId, SPUtils.getString(this, "CITY_ID", ""),
                SPUtils.getString(this, "ZONE_ID", ""), SPUtils.getString(this, "ZONE_NAME", ""),offerType,relativeId );
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame_layout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetails(int totalPrice, boolean hideViewCart, int orderCount) {
        // The flag is passed as shouldHide.
        hideCartView(hideViewCart);

        // Prefixes the price with "LL" and groups digits in the US style; for example, totalPrice
        // 25000 shows as "LL 25,000".
        textViewPrice.setText("LL " + NumberFormat.getNumberInstance(Locale.US).format(totalPrice));

        // Draws orderCount as a badge with a white fill and muted text, and sets it as the
        // background of the count image.
        Drawable drawable = new BadgeDrawable.Builder()
                .type(1)
                .badgeColor(ContextCompat.getColor(this, R.color.white))
                .padding(18, 18, 18, 18, 18)
                .textColor(ContextCompat.getColor(this, R.color.text_color_alpha_80))
                .number(orderCount)
                .build();
        imageViewOrderCount.setBackground(drawable);
    }

    @Override
    public void hideOrderDetails() {
        // Uses GONE, unlike the INVISIBLE that hideCartView uses, so getViewCartCurrentLength
        // drops to 0 only after this call.
        constraintLayoutViewCart.setVisibility(View.GONE);
    }

    @Override
    public void showUpdatesBadge(boolean showUpdatesBadge) {
        // Badges the last tab (index 4 of 5, account) unless that tab is already selected. The
        // notification text is "0" with its text colour equal to its background colour, so it
        // shows as a solid marker with no readable number. An empty string clears the badge.
        if (showUpdatesBadge && bottomNavigation.getCurrentItem() != bottomNavigation.getItemsCount() - 1) {
            //This is custom badge on the bottom navigation view of text with background view
            int color = ContextCompat.getColor(this, R.color.colorAccent);
            bottomNavigation.setNotification("0", bottomNavigation.getItemsCount() - 1);
            bottomNavigation.setNotificationTextColor(color);
            bottomNavigation.setNotificationBackgroundColor(color);
        } else {
            bottomNavigation.setNotification("", bottomNavigation.getItemsCount() - 1);
        }
    }

    @Override
    public void proceedToCart(String restaurantId, String branchId, boolean isItemUpdated, int minimumOrderValue,
                              String time, ArrayList<String> missingItems, ArrayList<String> closedItems, String orderComment) {
        logEvent("View_Cart", null);
        // PLACE_ORDER is sent as the string "true" or "false", and MINIMUM_ORDER as an int. The
        // closedItems list is sent under CHANGED_ITEMS.
        startActivity(new Intent(this, CartActivity.class).putExtra("RESTAURANT_ID", restaurantId)
                .putExtra("PLACE_ORDER", isItemUpdated + "")
                .putExtra("MINIMUM_ORDER", minimumOrderValue)
                .putExtra("DELIVERY_TIME", time)
                .putExtra("BRANCH_ID", branchId)
                .putExtra("ORDER_COMMENT", orderComment)
                .putStringArrayListExtra("MISSING_ITEMS", missingItems)
                .putStringArrayListExtra("CHANGED_ITEMS", closedItems));
    }

    /**
     * Both paths cancel the running animation first. Cancelling a hide runs its cancel callback,
     * which sets the bar INVISIBLE, so the show path must set VISIBLE only after that cancel.
     */
    public void hideCartView(boolean shouldHide) {
        if (!shouldHide) {
            if (cartViewAnimator != null) {
                cartViewAnimator.cancel();
            }

            constraintLayoutViewCart.setVisibility(View.VISIBLE);
            // Grows the bar from alpha 0 and scale 0 to full size over 100 ms with an overshoot.
            constraintLayoutViewCart.setAlpha(0f);
            constraintLayoutViewCart.setScaleX(0f);
            constraintLayoutViewCart.setScaleY(0f);
            cartViewAnimator = constraintLayoutViewCart
                    .animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .setInterpolator(new OvershootInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            cartViewAnimator = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            cartViewAnimator = null;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
            cartViewAnimator.start();
        } else {
            if (cartViewAnimator != null) {
                cartViewAnimator.cancel();
            }
            // Shrinks the bar to 0 over 100 ms and sets INVISIBLE whether the animation ends or is
            // cancelled, so the bar keeps its layout space.
            cartViewAnimator = constraintLayoutViewCart
                    .animate()
                    .alpha(0)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(100)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            constraintLayoutViewCart.setVisibility(View.INVISIBLE);
                            cartViewAnimator = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            constraintLayoutViewCart.setVisibility(View.INVISIBLE);
                            cartViewAnimator = null;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
            cartViewAnimator.start();
        }
    }

    public int getViewCartCurrentLength() {
        // Returns the bar's height while it is VISIBLE or INVISIBLE, and 0 only when it is GONE,
        // so a bar hidden by hideCartView still counts.
        return (constraintLayoutViewCart.getVisibility() != View.GONE) ? constraintLayoutViewCart.getHeight() : 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the Facebook login result would never reach the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
