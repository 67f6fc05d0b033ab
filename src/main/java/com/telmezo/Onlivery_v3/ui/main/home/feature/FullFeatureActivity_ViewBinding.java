/*
 * Butter Knife binding for FullFeatureActivity. The constructor finds the view pager and title
 * layout and stores them on the activity, and wires a debounced click on the back button to
 * goBackClicked. The one-argument form uses the window's decor view as the search root. unbind
 * clears the two fields and the listener and throws if called twice.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class FullFeatureActivity_ViewBinding implements Unbinder {
  private FullFeatureActivity target;

  /**
   * The back button is not stored on the activity, so this reference is the only way unbind can
   * clear its listener.
   */
  private View goBackView;

  @UiThread
  public FullFeatureActivity_ViewBinding(FullFeatureActivity target) {
    // Searches the whole window, so it must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullFeatureActivity_ViewBinding(final FullFeatureActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    // Throws if buttonGoBack is missing; the string only describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.buttonGoBack, "method 'goBackClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullFeatureActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.constraintLayoutTitle = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
