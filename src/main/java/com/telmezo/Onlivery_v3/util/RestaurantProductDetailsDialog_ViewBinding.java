/*
 * Binds and clears the three TextView fields of RestaurantProductDetailsDialog. The constructor
 * looks them up in the given view and assigns them. unbind nulls them and may be called only once.
 */
package com.telmezo.Onlivery_v3.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmezo.Onlivery_v3.R;

public class RestaurantProductDetailsDialog_ViewBinding implements Unbinder {
  private RestaurantProductDetailsDialog target;

  @UiThread
  public RestaurantProductDetailsDialog_ViewBinding(RestaurantProductDetailsDialog target) {
    // With no source view given, the views are looked up under the dialog window's decor view. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantProductDetailsDialog_ViewBinding(RestaurantProductDetailsDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView.
    target.textViewItemName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    target.textViewOk = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewOk, "field 'textViewOk'", TextView.class);
    target.textViewItemDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewItemDescription, "field 'textViewItemDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProductDetailsDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemName = null;
    target.textViewOk = null;
    target.textViewItemDescription = null;
  }
}
