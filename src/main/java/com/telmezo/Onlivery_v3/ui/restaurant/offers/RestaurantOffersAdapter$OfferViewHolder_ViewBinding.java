/*
 * Binds OfferViewHolder's image view and progress bar to views found inside the item view, and
 * clears them on unbind. Binding throws if either id is missing or the view has another type. A
 * second unbind throws an IllegalStateException.
 */
package com.telmezo.Onlivery_v3.ui.restaurant.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RestaurantOffersAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private RestaurantOffersAdapter.OfferViewHolder target;

  @UiThread
  public RestaurantOffersAdapter$OfferViewHolder_ViewBinding(
      RestaurantOffersAdapter.OfferViewHolder target, View source) {
    this.target = target;

    target.imageViewFeature = Utils.findRequiredViewAsType(source, R.id.imageViewFeature, "field 'imageViewFeature'", ImageView.class);
    // The progress bar id comes from the Google Play services R class, the same id the holder's
    // annotation names.
    target.progressBar = Utils.findRequiredViewAsType(source, com.google.android.gms.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantOffersAdapter.OfferViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a repeated unbind be detected.
    this.target = null;

    target.imageViewFeature = null;
    target.progressBar = null;
  }
}
