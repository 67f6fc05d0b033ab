/*
 * Connects ChangePasswordFragment's form fields and confirm button to views in the given root. It
 * also routes confirm clicks to checkEnteredValues through a debouncing listener, so repeated
 * quick taps do not submit twice. unbind clears the fields and removes the listener, and a second
 * unbind throws.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * The button is kept here as well as on the fragment, so unbind can remove its listener after
   * the fragment's field is nulled.
   */
  private View buttonConfirmView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.textInputCode = Utils.findRequiredViewAsType(source, R.id.textInputCode, "field 'textInputCode'", TextInputLayout.class);
    target.textInputOldPassword = Utils.findRequiredViewAsType(source, R.id.textInputOldPassword, "field 'textInputOldPassword'", TextInputLayout.class);
    target.textInputNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputNewPassword, "field 'textInputNewPassword'", TextInputLayout.class);
    target.textInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.textInputConfirmPassword, "field 'textInputConfirmPassword'", TextInputLayout.class);
    View view;
    // Looked up as a plain View first, so the same view can take the click listener and then be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'checkEnteredValues'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkEnteredValues();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.textInputCode = null;
    target.textInputOldPassword = null;
    target.textInputNewPassword = null;
    target.textInputConfirmPassword = null;
    target.buttonConfirm = null;

    // Removing the listener stops a late click from calling into a fragment whose bound views are
    // now null.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
