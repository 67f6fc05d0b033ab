/*
 * Assigns the dialog's title, OK and list views from a source view by id, and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view. Unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class CartItemsChangeDialog_ViewBinding implements Unbinder {
  private CartItemsChangeDialog target;

  @UiThread
  public CartItemsChangeDialog_ViewBinding(CartItemsChangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartItemsChangeDialog_ViewBinding(CartItemsChangeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the dialog's
    // content must already be set.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewOk = Utils.findRequiredViewAsType(source, R.id.textViewOk, "field 'textViewOk'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewOk = null;
    target.linearLayout = null;
  }
}
