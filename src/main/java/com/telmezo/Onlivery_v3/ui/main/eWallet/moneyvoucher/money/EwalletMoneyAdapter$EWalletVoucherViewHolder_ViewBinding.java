/*
 * Butter Knife binding for the e-wallet voucher row holder. The constructor finds the type, date
 * and price TextViews in the row view and writes them into the holder's fields, failing when an id
 * is absent or of another type. unbind() clears those fields and the stored target.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class EwalletMoneyAdapter$EWalletVoucherViewHolder_ViewBinding implements Unbinder {
  private EwalletMoneyAdapter.EWalletVoucherViewHolder target;

  @UiThread
  public EwalletMoneyAdapter$EWalletVoucherViewHolder_ViewBinding(EwalletMoneyAdapter.EWalletVoucherViewHolder target,
      View source) {
    this.target = target;

    target.textViewItemType = Utils.findRequiredViewAsType(source, R.id.textViewItemType, "field 'textViewItemType'", TextView.class);
    target.textViewItemDate = Utils.findRequiredViewAsType(source, R.id.textViewItemDate, "field 'textViewItemDate'", TextView.class);
    target.textViewItemPrice = Utils.findRequiredViewAsType(source, R.id.textViewItemPrice, "field 'textViewItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EwalletMoneyAdapter.EWalletVoucherViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemType = null;
    target.textViewItemDate = null;
    target.textViewItemPrice = null;
  }
}
