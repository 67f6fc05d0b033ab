/*
 * Wires the top-up button in EwalletMoneyFragment's view to its onTopUpClicked handler, and
 * detaches it again. The constructor needs the inflated layout, because the button is looked up in
 * source; unbind() reverses the wiring and may run only once.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class EwalletMoneyFragment_ViewBinding implements Unbinder {
  private EwalletMoneyFragment target;

  private View buttonTopUp;

  @UiThread
  public EwalletMoneyFragment_ViewBinding(final EwalletMoneyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonTopUp, "method 'onTopUpClicked'");
    buttonTopUp = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of taps starts one top-up.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onTopUpClicked();
          }
        });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Clearing the listener drops the button's hold on the fragment.
    buttonTopUp.setOnClickListener(null);
    buttonTopUp = null;
  }
}
