/*
 * Butter Knife binding for PhoneNumberFragment. The constructor finds the coordinator layout, the
 * text input layout and the recover button in the given root view, and wires the button's click to
 * checkEnteredValues. unbind reverses all of this and may run only once per binding.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class PhoneNumberFragment_ViewBinding implements Unbinder {
  private PhoneNumberFragment target;

  private View recoverButtonView;

  @UiThread
  public PhoneNumberFragment_ViewBinding(final PhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, 2131361956,
        "field 'coordinatorLayout'", CoordinatorLayout.class);
    // findRequiredViewAsType throws if the view is absent or has another type, and names the field
    // in the message.
    target.textInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textInputPhoneNumber,
        "field 'textInputPhoneNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonRecover, "method 'checkEnteredValues'");
    recoverButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // validation passes.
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
    PhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.textInputPhoneNumber = null;

    recoverButtonView.setOnClickListener(null);
    recoverButtonView = null;
  }
}
