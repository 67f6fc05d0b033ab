/*
 * Wires three clickable views in an EwalletFragment layout to the fragment's back, top-up and
 * voucher handlers, each behind a debouncing click listener. The constructor looks up each view by
 * id and keeps a reference to it. unbind clears those listeners and references so the views no
 * longer hold the fragment.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class EwalletFragment_ViewBinding implements Unbinder {
  private EwalletFragment target;

  private View viewBack;

  private View viewTopUp;

  private View viewAddVoucher;

  @UiThread
  public EwalletFragment_ViewBinding(final EwalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the text names the handler
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ewallet_back, "method 'onBackPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ewallet_top_up, "method 'onTopUpClicked'");
    viewTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ewallet_voucher, "method 'onVoucherClicked'");
    viewAddVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoucherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTopUp.setOnClickListener(null);
    viewTopUp = null;
    viewAddVoucher.setOnClickListener(null);
    viewAddVoucher = null;
  }
}
