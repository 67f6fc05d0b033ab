/*
 * Fills a TopUpAmountViewHolder's amount text, selection shade and top separator fields from its
 * item view. unbind sets those fields to null and drops the holder reference.
 */
package com.telmezo.Onlivery_v3.ui.main.eWallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class TopUpAmountAdapter$TopUpAmountViewHolder_ViewBinding implements Unbinder {
  private TopUpAmountAdapter.TopUpAmountViewHolder target;

  @UiThread
  public TopUpAmountAdapter$TopUpAmountViewHolder_ViewBinding(TopUpAmountAdapter.TopUpAmountViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or if the view is not a TextView.
    target.textViewItemAmount = Utils.findRequiredViewAsType(source, R.id.textViewItemAmount, "field 'textViewItemAmount'", TextView.class);
    // These two are looked up as plain Views, since the holder only reads and sets their
    // visibility.
    target.viewSelectedShade = Utils.findRequiredView(source, R.id.viewSelectedShade, "field 'viewSelectedShade'");
    target.viewTopSeperator = Utils.findRequiredView(source, R.id.viewTopSeperator, "field 'viewTopSeperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpAmountAdapter.TopUpAmountViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemAmount = null;
    target.viewSelectedShade = null;
    target.viewTopSeperator = null;
  }
}
