/*
 * Connects a RestaurantCategory.CategoryViewHolder to its layout. The constructor looks up five
 * views in the item view by resource id and stores each in the matching holder field. Unbind
 * reverses this by clearing the same five fields and dropping the holder reference. Unbind can run
 * only once per binding. The holder's view fields are usable only between construction and unbind.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RestaurantCategory$CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and a null here marks the binding as already
   * cleared.
   */
  private RestaurantCategory.CategoryViewHolder target;

  @UiThread
  public RestaurantCategory$CategoryViewHolder_ViewBinding(RestaurantCategory.CategoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the layout or is not of the requested class, so layout changes surface here.
    target.imageViewCategoryIcon = Utils.findRequiredViewAsType(source, R.id.imageViewRestaurantCategoryImage, "field 'imageViewCategoryIcon'", ImageView.class);
    target.textViewCategoryName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantCategory, "field 'textViewCategoryName'", TextView.class);
    target.textViewRestaurantCategorySticky = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantCategorySticky, "field 'textViewRestaurantCategorySticky'", TextView.class);
    target.constraintLayoutDetails = Utils.findRequiredViewAsType(source, R.id.constraintLayoutDetails, "field 'constraintLayoutDetails'", ConstraintLayout.class);
    target.constraintLayoutStickyView = Utils.findRequiredViewAsType(source, R.id.constraintLayoutStickyView, "field 'constraintLayoutStickyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantCategory.CategoryViewHolder target = this.target;
    // A second unbind call throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the cleared state is recorded
    // even if a later step fails.
    this.target = null;

    target.imageViewCategoryIcon = null;
    target.textViewCategoryName = null;
    target.textViewRestaurantCategorySticky = null;
    target.constraintLayoutDetails = null;
    target.constraintLayoutStickyView = null;
  }
}
