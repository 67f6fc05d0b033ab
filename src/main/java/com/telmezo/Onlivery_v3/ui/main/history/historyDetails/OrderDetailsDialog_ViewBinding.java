/*
 * Assigns the five view fields of an OrderDetailsDialog by id from a source view, and unbind sets
 * them back to null. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must be set before binding. A single binding can be unbound only once.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class OrderDetailsDialog_ViewBinding implements Unbinder {
  private OrderDetailsDialog target;

  @UiThread
  public OrderDetailsDialog_ViewBinding(OrderDetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsDialog_ViewBinding(OrderDetailsDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the expected type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewReorder = Utils.findRequiredViewAsType(source, R.id.textViewReorder, "field 'textViewReorder'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryPrice, "field 'textViewDeliveryPrice'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsDialog target = this.target;
    // The target is cleared first, so a second call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewReorder = null;
    target.textViewTitle = null;
    target.textViewDeliveryPrice = null;
    target.textViewTotalPrice = null;
  }
}
