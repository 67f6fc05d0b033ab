/*
 * Fills the eight view fields of HistoryAdapter's order-row holder from the inflated row, and
 * clears them again. The constructor is reached from the holder's ButterKnife.bind call, and it
 * looks up each view by id in source and casts it to the field's type. unbind() nulls the same
 * eight fields, so the holder stops referring to the row's views.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class HistoryAdapter$EWalletHistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.EWalletHistoryViewHolder target;

  @UiThread
  public HistoryAdapter$EWalletHistoryViewHolder_ViewBinding(
      HistoryAdapter.EWalletHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the named class,
    // so the row layout must hold all eight views with these types.
    target.textViewRestaurantName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    target.textViewDeliveredToLocation = Utils.findRequiredViewAsType(source, R.id.textViewDeliveredToLocation, "field 'textViewDeliveredToLocation'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewAppliedVoucher = Utils.findRequiredViewAsType(source, R.id.textViewAppliedVoucher, "field 'textViewAppliedVoucher'", TextView.class);
    target.imageViewRestaurantImage = Utils.findRequiredViewAsType(source, R.id.imageViewRestaurantImage, "field 'imageViewRestaurantImage'", ImageView.class);
    target.buttonOrderStatus = Utils.findRequiredViewAsType(source, R.id.buttonOrderStatus, "field 'buttonOrderStatus'", MaterialButton.class);
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.textViewOrderNumber, "field 'textViewOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeat call
    // throws instead of clearing twice.
    HistoryAdapter.EWalletHistoryViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewRestaurantName = null;
    target.textViewDeliveredToLocation = null;
    target.textViewDate = null;
    target.textViewTotal = null;
    target.textViewAppliedVoucher = null;
    target.imageViewRestaurantImage = null;
    target.buttonOrderStatus = null;
    target.textViewOrderNumber = null;
  }
}
