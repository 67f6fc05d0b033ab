/*
 * Binds the single title TextView of a TextViewHolder, the holder used for rows that are neither
 * ingredients nor extras.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCustomizationAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private ProductCustomizationAdapter.TextViewHolder target;

  @UiThread
  public ProductCustomizationAdapter$TextViewHolder_ViewBinding(
      ProductCustomizationAdapter.TextViewHolder target, View source) {
    this.target = target;

    // android.R.id.text1 is the text view inside the platform layout simple_list_item_1, which the
    // adapter inflates for these rows.
    target.textViewTitle = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    ProductCustomizationAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
