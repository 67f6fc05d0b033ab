/*
 * Fills an IngredientViewHolder's name text and switch image from its row view. unbind nulls both
 * fields and may run only once.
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

public class ProductCustomizationAdapter$IngredientViewHolder_ViewBinding implements Unbinder {
  private ProductCustomizationAdapter.IngredientViewHolder target;

  @UiThread
  public ProductCustomizationAdapter$IngredientViewHolder_ViewBinding(
      ProductCustomizationAdapter.IngredientViewHolder target, View source) {
    this.target = target;

    target.textViewIngredientName = Utils.findRequiredViewAsType(source, R.id.textViewIngredientName, "field 'textViewIngredientName'", TextView.class);
    // The switch is an ImageView; the adapter keeps its on/off state in the background drawable
    // and the view tag, not in a checkable widget.
    target.switchIngredient = Utils.findRequiredViewAsType(source, R.id.switchIngredient, "field 'switchIngredient'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this line target is null, so any later unbind throws instead of clearing again.
    ProductCustomizationAdapter.IngredientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIngredientName = null;
    target.switchIngredient = null;
  }
}
