/*
 * Looks up each view of one restaurant list row by resource id and stores it in the matching field
 * of a RestaurantListingAdapter.RestaurantViewHolder, then clears those fields again when unbind
 * is called. The constructor does every lookup at once and keeps the holder so that unbind can
 * reach it later. Unbind works once per binding: it drops that reference, and a second call
 * throws. A view field added to the holder needs both a lookup in the constructor and a null
 * assignment in unbind.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RestaurantListingAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is set in the constructor and nulled by unbind, which
   * is how a repeated unbind is detected.
   */
  private RestaurantListingAdapter.RestaurantViewHolder holder;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call finds the view by id under the
   * given root and casts it to the given class. The string names the field in the error raised
   * when the view is missing or has another type, so a layout lacking one of these ids fails here,
   * at construction, rather than on first use.
   */
  @UiThread
  public RestaurantListingAdapter$RestaurantViewHolder_ViewBinding(RestaurantListingAdapter.RestaurantViewHolder holder, View view) {
    this.holder = holder;

    holder.imageViewLogo = Utils.findRequiredViewAsType(view, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    holder.imageViewCard = Utils.findRequiredViewAsType(view, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    holder.imageViewCash = Utils.findRequiredViewAsType(view, R.id.imageViewCash, "field 'imageViewCash'", ImageView.class);
    holder.imageViewWallet = Utils.findRequiredViewAsType(view, R.id.imageViewWallet, "field 'imageViewWallet'", ImageView.class);
    holder.imageViewPlaceholder = Utils.findRequiredViewAsType(view, R.id.imageViewPlaceholder, "field 'imageViewPlaceholder'", ImageView.class);
    holder.imageViewRestaurant = Utils.findRequiredViewAsType(view, R.id.imageViewRestaurant, "field 'imageViewRestaurant'", ImageView.class);
    holder.constraintLayoutRestaurantImage = Utils.findRequiredViewAsType(view, R.id.constraintLayoutRestaurantImage, "field 'constraintLayoutRestaurantImage'", ConstraintLayout.class);
    holder.textViewRestaurantName = Utils.findRequiredViewAsType(view, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    holder.textViewRestaurantDescription = Utils.findRequiredViewAsType(view, R.id.textViewRestaurantDescription, "field 'textViewRestaurantDescription'", TextView.class);
    holder.textViewPrice = Utils.findRequiredViewAsType(view, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    holder.textViewDeliveryTime = Utils.findRequiredViewAsType(view, R.id.textViewDeliveryTime, "field 'textViewDeliveryTime'", TextView.class);
    holder.textViewRating = Utils.findRequiredViewAsType(view, R.id.textViewRating, "field 'textViewRating'", TextView.class);
    holder.textViewTotalRatings = Utils.findRequiredViewAsType(view, R.id.textViewTotalRatings, "field 'textViewTotalRatings'", TextView.class);
    holder.constraintLayoutRating = Utils.findRequiredViewAsType(view, R.id.constraintLayoutRating, "field 'constraintLayoutRating'", ConstraintLayout.class);
    holder.constraintLayoutOffers = Utils.findRequiredViewAsType(view, R.id.constraintLayoutOffers, "field 'constraintLayoutOffers'", ConstraintLayout.class);
    holder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    holder.constraintLayoutOverlay = Utils.findRequiredViewAsType(view, R.id.constraintLayoutOverlay, "field 'constraintLayoutOverlay'", ConstraintLayout.class);
    holder.progressBarLogo = Utils.findRequiredViewAsType(view, R.id.progressBarLogo, "field 'progressBarLogo'", ProgressBar.class);
    // The heart is looked up as an ImageView, so the layout view with this id must be an ImageView
    // or a subclass of it.
    holder.toggleButtonHeart = Utils.findRequiredViewAsType(view, R.id.toggleButtonHeart, "field 'toggleButtonHeart'", ImageView.class);
    holder.textViewReopenAt = Utils.findRequiredViewAsType(view, R.id.textViewReopenAt, "field 'textViewReopenAt'", TextView.class);
    holder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the view fields can still be nulled
    // after this.holder is dropped.
    RestaurantListingAdapter.RestaurantViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Every view field is set to null, so the holder keeps no references to the row's views and
    // must not use them after unbinding.
    holder.imageViewLogo = null;
    holder.imageViewCard = null;
    holder.imageViewCash = null;
    holder.imageViewWallet = null;
    holder.imageViewPlaceholder = null;
    holder.imageViewRestaurant = null;
    holder.constraintLayoutRestaurantImage = null;
    holder.textViewRestaurantName = null;
    holder.textViewRestaurantDescription = null;
    holder.textViewPrice = null;
    holder.textViewDeliveryTime = null;
    holder.textViewRating = null;
    holder.textViewTotalRatings = null;
    holder.constraintLayoutRating = null;
    holder.constraintLayoutOffers = null;
    holder.constraintLayout = null;
    holder.constraintLayoutOverlay = null;
    holder.progressBarLogo = null;
    holder.toggleButtonHeart = null;
    holder.textViewReopenAt = null;
    holder.cardView = null;
  }
}
