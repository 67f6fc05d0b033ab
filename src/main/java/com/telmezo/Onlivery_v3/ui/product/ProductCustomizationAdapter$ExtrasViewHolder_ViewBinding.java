/*
 * Binds the three views of an extras row into an ExtrasViewHolder from its item view: the name
 * text, the price text and the toggle image. unbind clears them again. Unlike the activity
 * binding, this sets no click listeners; the holder attaches its own toggle listener after
 * binding.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ProductCustomizationAdapter$ExtrasViewHolder_ViewBinding implements Unbinder {
  private ProductCustomizationAdapter.ExtrasViewHolder target;

  @UiThread
  public ProductCustomizationAdapter$ExtrasViewHolder_ViewBinding(
      ProductCustomizationAdapter.ExtrasViewHolder target, View source) {
    this.target = target;

    target.textViewExtrasName = Utils.findRequiredViewAsType(source, R.id.textViewExtrasName, "field 'textViewExtrasName'", TextView.class);
    target.textViewExtrasPrice = Utils.findRequiredViewAsType(source, R.id.textViewExtrasPrice, "field 'textViewExtrasPrice'", TextView.class);
    // toggleButtonExtras is bound as an ImageView to match the holder's field type, so the
    // layout's view must be an ImageView or a subclass of it.
    target.toggleButtonExtras = Utils.findRequiredViewAsType(source, R.id.toggleButtonExtras, "field 'toggleButtonExtras'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException, so each binding can be
    // released once.
    ProductCustomizationAdapter.ExtrasViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewExtrasName = null;
    target.textViewExtrasPrice = null;
    target.toggleButtonExtras = null;
  }
}
