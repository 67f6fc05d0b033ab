/*
 * Binds the fragment's coordinator layout and amount text view from its root view and wires the
 * confirm button to onConfirmClick; unbind undoes all three.
 */
package com.telmezo.Onlivery_v3.ui.topUp.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ConfirmTopUpFragment_ViewBinding implements Unbinder {
  private ConfirmTopUpFragment target;

  /**
   * The button is not a field on the fragment, so it is kept here for unbind to detach its
   * listener.
   */
  private View confirmButtonView;

  @UiThread
  public ConfirmTopUpFragment_ViewBinding(final ConfirmTopUpFragment target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onConfirmClick'");
    confirmButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields one onConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmTopUpFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.textViewAmount = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbind.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
