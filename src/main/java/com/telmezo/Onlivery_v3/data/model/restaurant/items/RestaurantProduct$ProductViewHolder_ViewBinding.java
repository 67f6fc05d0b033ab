/*
 * Looks up each view that a product row needs in an inflated row view and stores it in the
 * matching holder field. unbind clears those fields again. The constructor must run before the
 * holder reads any field. unbind may run only once: the second call finds the target already
 * cleared and throws.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class RestaurantProduct$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private RestaurantProduct.ProductViewHolder target;

  @UiThread
  public RestaurantProduct$ProductViewHolder_ViewBinding(RestaurantProduct.ProductViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.textViewItemName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    target.textViewItemDescription = Utils.findRequiredViewAsType(source, R.id.textViewItemDescription, "field 'textViewItemDescription'", TextView.class);
    target.textViewItemPrice = Utils.findRequiredViewAsType(source, R.id.textViewItemPrice, "field 'textViewItemPrice'", TextView.class);
    target.relativeLayoutAddToCart = Utils.findRequiredViewAsType(source, R.id.relativeLayoutAddToCart, "field 'relativeLayoutAddToCart'", RelativeLayout.class);
    target.relativeLayoutCustomize = Utils.findRequiredViewAsType(source, R.id.relativeLayoutCustomize, "field 'relativeLayoutCustomize'", RelativeLayout.class);
    target.relativeLayoutMore = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMore, "field 'relativeLayoutMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and this field is nulled before clearing, so a second unbind
    // fails at once with IllegalStateException instead of clearing again.
    RestaurantProduct.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the holder object lives on.
    target.expansionLayout = null;
    target.textViewItemName = null;
    target.textViewItemDescription = null;
    target.textViewItemPrice = null;
    target.relativeLayoutAddToCart = null;
    target.relativeLayoutCustomize = null;
    target.relativeLayoutMore = null;
  }
}
