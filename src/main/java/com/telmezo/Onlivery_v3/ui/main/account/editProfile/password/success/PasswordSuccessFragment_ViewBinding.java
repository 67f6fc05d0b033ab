/*
 * Butter Knife binding for PasswordSuccessFragment. The constructor assigns the animation view and
 * the success text view found in the given root, and throws if either is missing or has another
 * type. unbind nulls both fields.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telmezo.Onlivery_v3.R;

public class PasswordSuccessFragment_ViewBinding implements Unbinder {
  private PasswordSuccessFragment target;

  @UiThread
  public PasswordSuccessFragment_ViewBinding(PasswordSuccessFragment target, View source) {
    this.target = target;

    target.lottieAnimationViewSuccess = Utils.findRequiredViewAsType(source, R.id.lottieAnimationViewSuccess, "field 'lottieAnimationViewSuccess'", LottieAnimationView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textViewSuccessMessage, "field 'textViewSuccessMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSuccessFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationViewSuccess = null;
    target.textViewSuccessMessage = null;
  }
}
