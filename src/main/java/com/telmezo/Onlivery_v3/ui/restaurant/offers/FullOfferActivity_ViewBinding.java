/*
 * Connects FullOfferActivity's annotated fields and its back button to views found in the layout,
 * and detaches them again. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the click listener, and it may run only once.
 */
package com.telmezo.Onlivery_v3.ui.restaurant.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class FullOfferActivity_ViewBinding implements Unbinder {
  private FullOfferActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View buttonGoBack;

  @UiThread
  public FullOfferActivity_ViewBinding(FullOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullOfferActivity_ViewBinding(final FullOfferActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws if the id is missing or the view has another type. The quoted text names the
    // field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonGoBack, "method 'goBackClicked'");
    buttonGoBack = view;
    // The debouncing listener suppresses rapid repeat taps before it calls goBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullOfferActivity target = this.target;
    // target is nulled just below, so a second unbind call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.constraintLayoutTitle = null;

    buttonGoBack.setOnClickListener(null);
    buttonGoBack = null;
  }
}
