/*
 * Base for the app's activities: onCreate re-applies the current locale's language, inflates the
 * layout named by onAssignLayout, binds views with ButterKnife and creates an app events logger,
 * and onDestroy unbinds. The navigation overrides add fixed transition animations, and helpers
 * shift views by the status bar height or switch the app bar between collapsing and fixed modes.
 * Most view callbacks are empty hooks for subclasses; fragments reach them through BaseFragment.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmezo.Onlivery_v3.OnliveryApplication;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.injection.component.ActivityComponent;
import com.telmezo.Onlivery_v3.injection.component.DaggerActivityComponent;
import com.telmezo.Onlivery_v3.injection.module.ActivityModule;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.Utils;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanlera.util.language.LanguageUtil;
import com.lanlera.util.version.VersionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseActivity extends com.lanlera.ui.base.BaseActivity {

  private Unbinder unbinder;
  private ActivityComponent component;
  private AppEventsLogger appEventsLogger;
  private ViewOutlineProvider outlineProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This runs before super.onCreate and setContentView, so the layout inflated below is built
    // after the language has been set.
    LanguageUtil.newInstance()
        .setDefaultLanguage(this,
            LanguageUtil.newInstance().getCurrentLocale(this).getLanguage());
    super.onCreate(savedInstanceState);

    setContentView(onAssignLayout());
    unbinder = ButterKnife.bind(this);
    appEventsLogger = AppEventsLogger.newLogger(this);
    // This also runs in onNewIntent, so a notification card is checked both when the activity is
    // created and when a running instance receives a new intent.
    NotificationsManager.presentCardFromNotification(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent replaces the stored intent, so later getIntent calls see the new one rather than
    // the intent that started the activity.
    setIntent(intent);
    NotificationsManager.presentCardFromNotification(this);
  }

  public abstract int onAssignLayout();

  /**
   * The component is built on the first call and cached, so every injection in one activity uses
   * the same ActivityComponent.
   */
  public ActivityComponent activityComponent() {
    if (component == null) {
      component = DaggerActivityComponent.builder()
          .activityModule(new ActivityModule(this))
          .applicationComponent(OnliveryApplication.getIdeaProjectApplicationComponent())
          .build();
    }
    return component;
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
  }

  @Override
  public void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
  }

  @Override
  public void onPause() {
    super.onPause();
    overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
  }

  @Override
  protected void onDestroy() {
    unbinder.unbind();
    super.onDestroy();
  }

  /**
   * Adds the status bar height to the top padding on API 19 and above, so with 8 px of padding and
   * a 24 px bar the padding becomes 32 px. removeToolbarTopPadding subtracts it again, so calls
   * must be paired, and two adds pad twice.
   */
  public void addToolbarTopPadding(final View v) {
    if (Build.VERSION.SDK_INT >= 19) {
      v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop() + statusBarHeight(),
          v.getPaddingEnd(), v.getPaddingBottom());
    }
  }

  /**
   * The stored height is changed in place, so this assumes a fixed pixel height: 56 px plus a 24
   * px bar gives 80 px, and removeStatusBarHeightToView takes it back to 56.
   */
  public void addStatusBarHeightToView(final View v) {
    if (Build.VERSION.SDK_INT >= 19) {
      ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
      layoutParams.height += statusBarHeight();
      v.setLayoutParams(layoutParams);
    }
  }

  public void removeToolbarTopPadding(final View v) {
    if (Build.VERSION.SDK_INT >= 19) {
      v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop() - statusBarHeight(),
          v.getPaddingEnd(), v.getPaddingBottom());
    }
  }

  public void removeStatusBarHeightToView(final View v) {
    if (Build.VERSION.SDK_INT >= 19) {
      ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
      layoutParams.height -= statusBarHeight();
      v.setLayoutParams(layoutParams);
    }
  }

  /**
   * If the platform's status_bar_height resource is not found, its id is 0 and the height stays 0,
   * so the padding and height helpers then change nothing.
   */
  private int statusBarHeight() {
    int height = 0;
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      height = getResources().getDimensionPixelSize(resourceId);
    }
    return height;
  }

  /**
   * The bar scrolls and collapses when isCollapse is true or expand is false, and otherwise only
   * snaps. On API 21 and above, the first call caches the app bar's own outline provider, which is
   * removed only in the expanded, non-collapsing case and restored otherwise.
   */
  @SuppressLint("NewApi")
  public void enableCollapsingToolbar(final boolean isCollapse, Toolbar toolbar,
      AppBarLayout appBarLayout, boolean expand) {
    if (VersionUtils.isAfter21()) {
      if (outlineProvider == null) {
        outlineProvider = appBarLayout.getOutlineProvider();
      }
      appBarLayout.setOutlineProvider(isCollapse || !expand ? outlineProvider : null);
    }

    // The toolbar's direct parent must be a CollapsingToolbarLayout and the app bar must sit in a
    // CoordinatorLayout, or these casts throw ClassCastException.
    CollapsingToolbarLayout collapsingToolbarLayout =
        (CollapsingToolbarLayout) toolbar.getParent();
    AppBarLayout.LayoutParams params =
        (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
    if (isCollapse || !expand) {
      //noinspection ResourceType
      params.setScrollFlags(
          AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    } else {
      //noinspection ResourceType
      params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    }
    collapsingToolbarLayout.setLayoutParams(params);

    appBarLayout.setExpanded(expand, true);
    CoordinatorLayout.LayoutParams lp =
        (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
    // The callback captures isCollapse, so the bar can be dragged by touch only in collapsing
    // mode; with no behavior set, dragging keeps its default.
    if (behavior != null) {
      behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
        @Override
        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
          return isCollapse;
        }
      });
    }
    appBarLayout.setLayoutParams(lp);
  }

  public void performApiCalls() {

  }

  public void showProgress(boolean show) {

  }

  public void showError(String error) {

  }

  public void showMessage(String redirect, boolean json) {

  }

  public void showEmpty() {

  }

  public void showEmptyErrorDialog(String message) {

  }

  public void goToHomePage() {

  }

  public void proceedToCart(String restaurantId, String branchId, boolean cartAvailable,
      int minimumOrder, String deliveryTime, ArrayList<String> missingItems,
      ArrayList<String> changedItems, String orderComment) {
    // PLACE_ORDER is passed as the string "false", not a boolean, so the receiver must read it as
    // a string. cartAvailable is not put into the intent.
    startActivity(
        new Intent(this, CartActivity.class).putExtra("RESTAURANT_ID", restaurantId)
            .putExtra("PLACE_ORDER", "false")
            .putExtra("MINIMUM_ORDER", minimumOrder)
            .putExtra("DELIVERY_TIME", deliveryTime)
            .putExtra("BRANCH_ID", branchId)
            .putExtra("ORDER_COMMENT", orderComment)
            .putStringArrayListExtra("MISSING_ITEMS", missingItems)
            .putStringArrayListExtra("CHANGED_ITEMS", changedItems));
  }

  public void onRefresh() {

  }

  /**
   * Each map entry is copied into the bundle as a string. With a null map, Firebase gets a null
   * bundle while the app events logger still gets the empty one.
   */
  public void logEvent(String eventName, HashMap<String, String> data) {
    Bundle bundle = new Bundle();
    if (data != null)
      for (String key : data.keySet()) {
        bundle.putString(key, data.get(key));
      }
    if (data != null) {
      FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(eventName, bundle);
    } else {
      FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(eventName, null);
    }
    if (appEventsLogger != null) {
      appEventsLogger.logEvent(eventName, bundle);
    }
  }

  /**
   * Any tag other than "no_internet" shows the server-issue text. The snackbar gets the
   * bottom_margin dimension only inside MainActivity and 0 elsewhere, and its action calls
   * performApiCalls, which subclasses override.
   */
  public void showDefaultErrorMessages(String errorTag) {
    String errorText;
    if (errorTag.equals("no_internet")) {
      errorText = getString(R.string.common_err_text_no_internet);
    } else {
      errorText = getString(R.string.common_err_text_server_issues);
    }
    View layout = findViewById(android.R.id.content);
    Utils.showDefaultSnackbar(layout, errorText, this::retryApiCalls, null,
        this instanceof MainActivity ? getResources().getDimension(R.dimen.bottom_margin) : 0,
        -2);
  }

  private void retryApiCalls(View view) {
    performApiCalls();
  }

}
