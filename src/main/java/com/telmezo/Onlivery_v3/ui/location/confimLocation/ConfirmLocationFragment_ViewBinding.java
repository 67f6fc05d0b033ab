/*
 * Butter Knife binding for ConfirmLocationFragment. The constructor looks up the search view and
 * coordinator layout in the inflated source view, assigns them to the fragment's fields, and wires
 * the confirm button to onConfirmClick. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ConfirmLocationFragment_ViewBinding implements Unbinder {
  private ConfirmLocationFragment target;

  private View viewButtonConfirm;

  @UiThread
  public ConfirmLocationFragment_ViewBinding(final ConfirmLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the error text
    // names the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onConfirmClick'");
    viewButtonConfirm = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap sends only one zone
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLocationFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.coordinatorLayout = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
