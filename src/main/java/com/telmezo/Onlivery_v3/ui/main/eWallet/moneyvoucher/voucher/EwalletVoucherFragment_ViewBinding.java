/*
 * Binds the add-voucher button of EwalletVoucherFragment. The constructor finds the button under
 * the id buttonVoucher in source, keeps it as buttonAddVoucher and routes its clicks to
 * onAddVoucherClicked. unbind() clears the target and the listener, and may be called only once.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class EwalletVoucherFragment_ViewBinding implements Unbinder {
  private EwalletVoucherFragment target;

  private View buttonAddVoucher;

  @UiThread
  public EwalletVoucherFragment_ViewBinding(final EwalletVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Throws when buttonVoucher is missing from the layout; the quoted text names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.buttonVoucher, "method 'onAddVoucherClicked'");
    buttonAddVoucher = view;
    // Debounced, so a quick double tap runs onAddVoucherClicked once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onAddVoucherClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind() fails here, because the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    buttonAddVoucher.setOnClickListener(null);
    buttonAddVoucher = null;
  }
}
