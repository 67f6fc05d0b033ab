/*
 * Connects RateRestaurantDialog's view fields to the views in its window: the constructor finds
 * each view by id and writes it into the dialog's package-private fields, and unbind clears them
 * again. The dialog binds after setContentView, so every id must exist in dialog_rate_restaurant
 * with the declared type. A binding serves one target, and unbind may run only once.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class RateRestaurantDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private RateRestaurantDialog target;

  @UiThread
  public RateRestaurantDialog_ViewBinding(RateRestaurantDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateRestaurantDialog_ViewBinding(RateRestaurantDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, with the quoted
    // field name in the message, instead of leaving a null field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.linearLayoutRatingBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutRatingBar, "field 'linearLayoutRatingBar'", LinearLayout.class);
    target.linearLayoutRatingBarSuccess = Utils.findRequiredViewAsType(source, R.id.linearLayoutRatingBarSuccess, "field 'linearLayoutRatingBarSuccess'", LinearLayout.class);
    target.seekBarRatingBar = Utils.findRequiredViewAsType(source, R.id.seekBarRatingBar, "field 'seekBarRatingBar'", SeekBar.class);
    target.textViewRating = Utils.findRequiredViewAsType(source, R.id.textViewRating, "field 'textViewRating'", TextView.class);
    target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewErrorMessage, "field 'textViewErrorMessage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewSubmit = Utils.findRequiredViewAsType(source, R.id.textViewSubmit, "field 'textViewSubmit'", TextView.class);
    target.textViewRatingSuccess = Utils.findRequiredViewAsType(source, R.id.textViewRatingSuccess, "field 'textViewRatingSuccess'", TextView.class);
    target.textViewThankYou = Utils.findRequiredViewAsType(source, R.id.textViewThankYou, "field 'textViewThankYou'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textViewCancel, "field 'textViewCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateRestaurantDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the dialog object lives
    // on.
    target.textViewTitle = null;
    target.linearLayoutRatingBar = null;
    target.linearLayoutRatingBarSuccess = null;
    target.seekBarRatingBar = null;
    target.textViewRating = null;
    target.textViewErrorMessage = null;
    target.progressBar = null;
    target.textViewSubmit = null;
    target.textViewRatingSuccess = null;
    target.textViewThankYou = null;
    target.textViewCancel = null;
  }
}
