/*
 * Binds the buttonCategory ToggleButton of a RestaurantFilterCategoriesTags.CategoryViewHolder
 * from its item view by id, and nulls it on unbind. findRequiredViewAsType fails if the id is
 * missing or the view is not a ToggleButton.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RestaurantFilterCategoriesTags$CategoryViewHolder_ViewBinding implements Unbinder {
  private RestaurantFilterCategoriesTags.CategoryViewHolder target;

  @UiThread
  public RestaurantFilterCategoriesTags$CategoryViewHolder_ViewBinding(
      RestaurantFilterCategoriesTags.CategoryViewHolder target, View source) {
    this.target = target;

    target.buttonCategory = Utils.findRequiredViewAsType(source, R.id.buttonCategory, "field 'buttonCategory'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantFilterCategoriesTags.CategoryViewHolder target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCategory = null;
  }
}
