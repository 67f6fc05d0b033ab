/*
 * Binds the cart screen's views to fields of the activity and wires user events to its methods.
 * The constructor looks up each required view by id under the source view, casts it to the field's
 * type and assigns it. For six of the views it also attaches a listener that forwards to an
 * activity method. Those six views are kept in private fields so unbind can detach their
 * listeners. Unbind nulls every bound field and may run only once; a second call throws.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which clears it and then uses the null
   * to detect a repeat call.
   */
  private CartActivity target;

  /**
   * Held only so unbind can remove the checked-change listener; the activity's own field for this
   * view is cleared separately.
   */
  private View toggleButtonEwalletView;

  private View textViewAddVoucherView;

  private View buttonFilterView;

  /**
   * The back, add-more and confirm views get no activity field, so these references are unbind's
   * only handles for clearing their click listeners.
   */
  private View backButtonView;

  private View addMoreView;

  private View confirmView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so the view can be cast for the
    // field and also kept as a plain View for unbinding.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    target.progressBarLogo = Utils.findRequiredViewAsType(source, R.id.progressBarLogo, "field 'progressBarLogo'", ProgressBar.class);
    target.textViewRestaurantName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    target.textViewDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryAddress, "field 'textViewDeliveryAddress'", TextView.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.textViewSubTotal, "field 'textViewSubTotal'", TextView.class);
    target.textViewDeliverTo = Utils.findRequiredViewAsType(source, R.id.textViewDeliverTo, "field 'textViewDeliverTo'", TextView.class);
    target.textViewDeliveryFee = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryFee, "field 'textViewDeliveryFee'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewTextViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewTextViewAddress, "field 'textViewTextViewAddress'", TextView.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.imageViewWallet = Utils.findRequiredViewAsType(source, R.id.imageViewWallet, "field 'imageViewWallet'", ImageView.class);
    target.radioButtonCreditCard = Utils.findRequiredViewAsType(source, R.id.radioButtonCreditCard, "field 'radioButtonCreditCard'", RadioButton.class);
    target.radioButtonCash = Utils.findRequiredViewAsType(source, R.id.radioButtonCash, "field 'radioButtonCash'", RadioButton.class);
    // The description names both the field and the handler, so the error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.toggleButtonEwallet, "field 'toggleButtonEwallet' and method 'ewalletSelectionChanged'");
    target.toggleButtonEwallet = Utils.castView(view, R.id.toggleButtonEwallet, "field 'toggleButtonEwallet'", CheckBox.class);
    toggleButtonEwalletView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.ewalletSelectionChanged(isChecked);
      }
    });
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'recyclerViewItems'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.constraintLayoutItems = Utils.findRequiredViewAsType(source, R.id.constraintLayoutItems, "field 'constraintLayoutItems'", ConstraintLayout.class);
    target.editTextInstructions = Utils.findRequiredViewAsType(source, R.id.editTextInstructions, "field 'editTextInstructions'", EditText.class);
    target.textViewDeliveryTime = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryTime, "field 'textViewDeliveryTime'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    target.textViewVoucher = Utils.findRequiredViewAsType(source, R.id.textViewVoucher, "field 'textViewVoucher'", TextView.class);
    target.textViewVoucherField = Utils.findRequiredViewAsType(source, R.id.textViewVoucherField, "field 'textViewVoucherField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewAddVoucher, "field 'textViewAddVoucher' and method 'onAddVoucherClicked'");
    target.textViewAddVoucher = Utils.castView(view, R.id.textViewAddVoucher, "field 'textViewAddVoucher'", TextView.class);
    textViewAddVoucherView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onAddVoucherClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddVoucherClicked();
      }
    });
    target.viewAddVoucherLine = Utils.findRequiredView(source, R.id.viewAddVoucherLine, "field 'viewAddVoucherLine'");
    target.textViewEwalletDiscount = Utils.findRequiredViewAsType(source, R.id.textViewEwalletDiscount, "field 'textViewEwalletDiscount'", TextView.class);
    target.textViewEwalletBalanceLabel = Utils.findRequiredViewAsType(source, R.id.textViewEwalletBalanceLabel, "field 'textViewEwalletBalanceLabel'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.constraintLayoutFilter = Utils.findRequiredViewAsType(source, R.id.constraintLayoutFilter, "field 'constraintLayoutFilter'", ConstraintLayout.class);
    target.textViewBadge = Utils.findRequiredViewAsType(source, R.id.textViewBadge, "field 'textViewBadge'", TextView.class);
    // The view bound as buttonFilter is wired to onClearCartClicked, not to a filter method.
    view = Utils.findRequiredView(source, R.id.buttonFilter, "field 'buttonFilter' and method 'onClearCartClicked'");
    target.buttonFilter = Utils.castView(view, R.id.buttonFilter, "field 'buttonFilter'", MaterialButton.class);
    buttonFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearCartClicked();
      }
    });
    // Only a handler is bound here, no field, so back taps call the activity's onBackPressed
    // directly.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    // Add-more and confirm taps use the same debouncing click listener as the other buttons.
    view = Utils.findRequiredView(source, R.id.textViewAddMore, "method 'onAddMoreClicked'");
    addMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and clearing it first means a second call finds null and
    // throws IllegalStateException instead of nulling the fields again.
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from using views after they are unbound.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.viewStubLoading = null;
    target.imageView = null;
    target.imageViewLogo = null;
    target.progressBarLogo = null;
    target.textViewRestaurantName = null;
    target.textViewDeliveryAddress = null;
    target.textViewSubTotal = null;
    target.textViewDeliverTo = null;
    target.textViewDeliveryFee = null;
    target.textViewTotal = null;
    target.textViewTextViewAddress = null;
    target.imageViewCard = null;
    target.imageViewWallet = null;
    target.radioButtonCreditCard = null;
    target.radioButtonCash = null;
    target.toggleButtonEwallet = null;
    target.recyclerViewItems = null;
    target.recyclerView = null;
    target.constraintLayoutItems = null;
    target.editTextInstructions = null;
    target.textViewDeliveryTime = null;
    target.textViewTitle = null;
    target.imageViewArrow = null;
    target.constraintLayoutTitle = null;
    target.textViewVoucher = null;
    target.textViewVoucherField = null;
    target.textViewAddVoucher = null;
    target.viewAddVoucherLine = null;
    target.textViewEwalletDiscount = null;
    target.textViewEwalletBalanceLabel = null;
    target.constraintLayout = null;
    target.constraintLayoutFilter = null;
    target.textViewBadge = null;
    target.buttonFilter = null;

    ((CompoundButton) toggleButtonEwalletView).setOnCheckedChangeListener(null);
    toggleButtonEwalletView = null;
    textViewAddVoucherView.setOnClickListener(null);
    textViewAddVoucherView = null;
    buttonFilterView.setOnClickListener(null);
    buttonFilterView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addMoreView.setOnClickListener(null);
    addMoreView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
