/*
 * Binds MainActivity's views to its fields and sends taps on the cart bar to the activity. The
 * constructor finds each required view under the source view, casts it to its field's type, and
 * gives the cart layout a debouncing click listener that calls onViewCartClicked. The cart view is
 * also kept in its own field so unbind can remove that listener afterwards. unbind nulls the
 * target and every bound field, and a second call throws because the target is already gone.
 */
package com.telmezo.Onlivery_v3.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.telmezo.Onlivery_v3.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach the view and detach its
   * listener after those fields are nulled.
   */
  private View viewConstraintLayoutViewCart;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    // Looked up as a plain View first because it serves both as a field and as the click source;
    // the description names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.constraintLayoutViewCart, "field 'constraintLayoutViewCart' and method 'onViewCartClicked'");
    target.constraintLayoutViewCart = Utils.castView(view, R.id.constraintLayoutViewCart, "field 'constraintLayoutViewCart'", ConstraintLayout.class);
    viewConstraintLayoutViewCart = view;
    // The debouncing listener filters taps that arrive in quick succession before they reach
    // onViewCartClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCartClicked();
      }
    });
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.imageViewOrderCount = Utils.findRequiredViewAsType(source, R.id.imageViewOrderCount, "field 'imageViewOrderCount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.bottomNavigation = null;
    target.constraintLayoutViewCart = null;
    target.textViewPrice = null;
    target.imageViewOrderCount = null;

    // Dropping the listener also drops the anonymous class's reference to the activity.
    viewConstraintLayoutViewCart.setOnClickListener(null);
    viewConstraintLayoutViewCart = null;
  }
}
