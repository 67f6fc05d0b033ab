/*
 * Assigns each view field of a HistoryDetailsActivity by looking up its id in a source view, and
 * wires the back image to onBackPressed. unbind reverses both steps. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Each required lookup
 * throws if the id is missing or the view has another type, naming the field or method in its
 * message. unbind works once only.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class HistoryDetailsActivity_ViewBinding implements Unbinder {
  private HistoryDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDetailsActivity_ViewBinding(final HistoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewRestaurantName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotalAmount, "field 'textViewTotal'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryAddress, "field 'textViewDeliveryAddress'", TextView.class);
    target.textViewDeliveryFee = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryFee, "field 'textViewDeliveryFee'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewDeliveryAverageTime = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryTime, "field 'textViewDeliveryAverageTime'", TextView.class);
    target.textViewOrderTime = Utils.findRequiredViewAsType(source, R.id.textViewOrderTime, "field 'textViewOrderTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.imageViewWallet = Utils.findRequiredViewAsType(source, R.id.imageViewWallet, "field 'imageViewWallet'", ImageView.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    target.progressBarLogo = Utils.findRequiredViewAsType(source, R.id.progressBarLogo, "field 'progressBarLogo'", ProgressBar.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderItems, "field 'recyclerView'", RecyclerView.class);
    // The "method 'onBackPressed'" text names what needed this view if the lookup fails.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackPressed'");
    backView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.textViewRestaurantName = null;
    target.textViewTotal = null;
    target.textViewTitle = null;
    target.textViewDeliveryAddress = null;
    target.textViewDeliveryFee = null;
    target.textViewDate = null;
    target.textViewDeliveryAverageTime = null;
    target.textViewOrderTime = null;
    target.imageView = null;
    target.imageViewCard = null;
    target.imageViewWallet = null;
    target.imageViewArrow = null;
    target.imageViewLogo = null;
    target.progressBarLogo = null;
    target.buttonConfirm = null;
    target.recyclerView = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
