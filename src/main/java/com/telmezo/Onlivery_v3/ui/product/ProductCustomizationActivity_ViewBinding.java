/*
 * Looks up every view ProductCustomizationActivity uses under a root view, stores each one in the
 * activity's fields, and wires four debounced click listeners to activity methods for back,
 * confirm, plus and minus. The one-argument constructor uses the activity window's decor view as
 * that root. unbind reverses the whole binding: it nulls the activity's fields, detaches the four
 * listeners and drops the held views. unbind may run only once per binding.
 */
package com.telmezo.Onlivery_v3.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ProductCustomizationActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private ProductCustomizationActivity target;

  /**
   * The four clickable views are kept here as well as in the activity, because the plus and minus
   * buttons have no activity field and unbind still needs them to remove their listeners.
   */
  private View viewImageViewBack;

  private View viewButtonConfirm;

  private View viewImageButtonPlus;

  private View viewImageButtonMinus;

  /**
   * The lookups search the decor view, so the activity's layout must already be set, or each
   * required lookup fails.
   */
  @UiThread
  public ProductCustomizationActivity_ViewBinding(ProductCustomizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCustomizationActivity_ViewBinding(final ProductCustomizationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted description names the field in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    target.imageViewRestaurant = Utils.findRequiredViewAsType(source, R.id.imageViewRestaurant, "field 'imageViewRestaurant'", ImageView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textViewValue, "field 'textViewValue'", TextView.class);
    target.textViewMealExtrasPrice = Utils.findRequiredViewAsType(source, R.id.textViewMealExtrasPrice, "field 'textViewMealExtrasPrice'", TextView.class);
    target.textViewMealPrice = Utils.findRequiredViewAsType(source, R.id.textViewMealPrice, "field 'textViewMealPrice'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.spinnerAddons = Utils.findRequiredViewAsType(source, R.id.spinnerAddons, "field 'spinnerAddons'", Spinner.class);
    target.spinnerDrinks = Utils.findRequiredViewAsType(source, R.id.spinnerDrinks, "field 'spinnerDrinks'", Spinner.class);
    target.spinnerSizes = Utils.findRequiredViewAsType(source, R.id.spinnerSizes, "field 'spinnerSizes'", Spinner.class);
    // The separators are bound as plain View, so any widget type in the layout fits.
    target.viewSeparatorAddons = Utils.findRequiredView(source, R.id.viewSeparatorAddons, "field 'viewSeparatorAddons'");
    target.viewSeparatorDrinks = Utils.findRequiredView(source, R.id.viewSeparatorDrinks, "field 'viewSeparatorDrinks'");
    target.viewSeparatorSizes = Utils.findRequiredView(source, R.id.viewSeparatorSizes, "field 'viewSeparatorSizes'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup and the cast are separate here so the one untyped view can fill the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackPressed'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    // The field editTextSpecialInstructions is filled from the id editTextInstructions; only the
    // id decides which view is used.
    target.editTextSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.editTextInstructions, "field 'editTextSpecialInstructions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'onConfirmClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    // No activity field receives the plus button; only the listener is attached, and the view is
    // kept in viewImageButtonPlus so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.imageButtonPlus, "method 'onPlusClicked'");
    viewImageButtonPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonMinus, "method 'onMinusClicked'");
    viewImageButtonMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusClicked();
      }
    });
  }

  /**
   * target is read and then set to null first, so a second call sees null and throws
   * IllegalStateException instead of touching released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductCustomizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.recyclerView = null;
    target.viewStubLoading = null;
    target.imageViewRestaurant = null;
    target.textViewPrice = null;
    target.textViewValue = null;
    target.textViewMealExtrasPrice = null;
    target.textViewMealPrice = null;
    target.appBarLayout = null;
    target.constraintLayout = null;
    target.spinnerAddons = null;
    target.spinnerDrinks = null;
    target.spinnerSizes = null;
    target.viewSeparatorAddons = null;
    target.viewSeparatorDrinks = null;
    target.viewSeparatorSizes = null;
    target.toolbar = null;
    target.imageViewBack = null;
    target.editTextSpecialInstructions = null;
    target.buttonConfirm = null;
    target.textViewTitle = null;
    target.constraintLayoutTitle = null;
    target.imageViewArrow = null;

    // Each anonymous listener captured the final target, so clearing the listeners stops the views
    // from keeping the activity reachable.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewImageButtonPlus.setOnClickListener(null);
    viewImageButtonPlus = null;
    viewImageButtonMinus.setOnClickListener(null);
    viewImageButtonMinus = null;
  }
}
