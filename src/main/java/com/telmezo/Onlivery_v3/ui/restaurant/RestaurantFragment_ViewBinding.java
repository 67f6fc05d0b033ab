/*
 * Wires RestaurantFragment to its layout. The constructor looks up each view by id under source
 * and stores it in the fragment's fields. It also attaches click handlers that call
 * onFavouriteRestaurantClick, onRateRestaurantClick and onBackPressed on the fragment, and keeps
 * those three views here so unbind can detach their listeners. unbind clears the fragment fields
 * and the listeners and may run only once; after it, the fragment's view fields are null.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RestaurantFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind.
   */
  private RestaurantFragment target;

  /**
   * Kept so unbind can remove the listener, which refers to the fragment and would otherwise keep
   * it reachable from the view; the next two fields serve the same purpose.
   */
  private View viewFabFavourite;

  private View viewFabRate;

  private View viewImageViewBack;

  /**
   * source is the root under which the views are searched; every id must exist there with the
   * stated type or the lookup throws.
   */
  @UiThread
  public RestaurantFragment_ViewBinding(final RestaurantFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageViewRestaurantImage = Utils.findRequiredViewAsType(source, R.id.imageViewRestaurantImage, "field 'imageViewRestaurantImage'", ImageView.class);
    target.imageViewCreditCardIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCreditCardIcon, "field 'imageViewCreditCardIcon'", ImageView.class);
    target.imageViewEWalletIcon = Utils.findRequiredViewAsType(source, R.id.imageViewEWalletIcon, "field 'imageViewEWalletIcon'", ImageView.class);
    target.textViewRestaurantDescription = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantDescription, "field 'textViewRestaurantDescription'", TextView.class);
    target.textViewRestaurantName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    target.textViewRating = Utils.findRequiredViewAsType(source, R.id.textViewRating, "field 'textViewRating'", TextView.class);
    target.textViewRatingTotal = Utils.findRequiredViewAsType(source, R.id.textViewRatingTotal, "field 'textViewRatingTotal'", TextView.class);
    target.textViewDeliveryDuration = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryDuration, "field 'textViewDeliveryDuration'", TextView.class);
    target.textViewToolbarDeliveryDuration = Utils.findRequiredViewAsType(source, R.id.textViewToolbarDeliveryDuration, "field 'textViewToolbarDeliveryDuration'", TextView.class);
    // The field name differs from the id here: collapsingToolbar is filled from
    // collapsingToolbarLayout.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.textViewRestaurantNameTitle = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantNameTitle, "field 'textViewRestaurantNameTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found as a plain View first so the listener can be attached to it, then cast to
    // MaterialButton for the field.
    view = Utils.findRequiredView(source, R.id.fabFavourite, "field 'fabFavourite' and method 'onFavouriteRestaurantClick'");
    target.fabFavourite = Utils.castView(view, R.id.fabFavourite, "field 'fabFavourite'", MaterialButton.class);
    viewFabFavourite = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has re-enabled
    // it after the last handled click, which guards against double taps on this view and the other
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavouriteRestaurantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabRate, "field 'fabRate' and method 'onRateRestaurantClick'");
    target.fabRate = Utils.castView(view, R.id.fabRate, "field 'fabRate'", MaterialButton.class);
    viewFabRate = view;
    // Same pattern for the rate button; the fragment decides what a click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateRestaurantClick();
      }
    });
    target.textViewClosed = Utils.findRequiredViewAsType(source, R.id.textViewClosed, "field 'textViewClosed'", TextView.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    target.viewStubDisableAction = Utils.findRequiredViewAsType(source, R.id.viewStubDisableAction, "field 'viewStubDisableAction'", ViewStub.class);
    // Bound as a plain View, with no type check and no listener.
    target.viewImageShade = Utils.findRequiredView(source, R.id.viewImageShade, "field 'viewImageShade'");
    // Bound as MaterialButton despite its name; its click goes to the fragment's onBackPressed.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackPressed'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", MaterialButton.class);
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.imageViewRestaurantImage = null;
    target.imageViewCreditCardIcon = null;
    target.imageViewEWalletIcon = null;
    target.textViewRestaurantDescription = null;
    target.textViewRestaurantName = null;
    target.textViewRating = null;
    target.textViewRatingTotal = null;
    target.textViewDeliveryDuration = null;
    target.textViewToolbarDeliveryDuration = null;
    target.collapsingToolbar = null;
    target.textViewRestaurantNameTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.fabFavourite = null;
    target.fabRate = null;
    target.textViewClosed = null;
    target.viewStubLoading = null;
    target.viewStubDisableAction = null;
    target.viewImageShade = null;
    target.imageViewBack = null;

    // Listeners are removed after the fields are cleared, so these saved references are the only
    // way left to reach the three views.
    viewFabFavourite.setOnClickListener(null);
    viewFabFavourite = null;
    viewFabRate.setOnClickListener(null);
    viewFabRate = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
