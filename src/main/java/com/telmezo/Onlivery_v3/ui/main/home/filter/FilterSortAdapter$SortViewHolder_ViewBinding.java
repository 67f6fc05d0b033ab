/*
 * Binds the two view fields of a FilterSortAdapter.SortViewHolder to children of its item view by
 * id, and clears them again on unbind. The constructor looks up constraintLayout and
 * textViewSortOption with findRequiredViewAsType, which fails if either id is missing or the view
 * has the wrong type.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class FilterSortAdapter$SortViewHolder_ViewBinding implements Unbinder {
  private FilterSortAdapter.SortViewHolder target;

  @UiThread
  public FilterSortAdapter$SortViewHolder_ViewBinding(FilterSortAdapter.SortViewHolder target,
      View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.textViewSortOption = Utils.findRequiredViewAsType(source, R.id.textViewSortOption, "field 'textViewSortOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSortAdapter.SortViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.textViewSortOption = null;
  }
}
