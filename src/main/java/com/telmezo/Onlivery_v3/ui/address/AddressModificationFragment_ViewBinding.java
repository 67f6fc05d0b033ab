/*
 * Binds AddressModificationFragment's layout views into its fields and routes clicks on the three
 * tag toggles and the Done button to its handlers. It keeps the clicked views so unbind can detach
 * their listeners. The constructor must run with the inflated layout as source before the fragment
 * uses its fields. unbind clears everything and may run only once.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class AddressModificationFragment_ViewBinding implements Unbinder {
  private AddressModificationFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View buttonHomeView;

  private View buttonDoneView;

  private View buttonOtherView;

  private View buttonWorkView;

  @UiThread
  public AddressModificationFragment_ViewBinding(final AddressModificationFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is absent from the layout or the view has a different type, naming
    // the field in the message.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonHome, "field 'buttonHome' and method 'onButtonHomeTagClicked'");
    target.buttonHome = Utils.castView(view, R.id.buttonHome, "field 'buttonHome'", ToggleButton.class);
    buttonHomeView = view;
    // The debouncing listener ignores further clicks on this or any other debounced view until the
    // main thread re-enables them after the current click, so a fast double tap runs a handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonHomeTagClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonWork, "field 'buttonWork' and method 'onButtonWorkTagClicked'");
    target.buttonWork = Utils.castView(view, R.id.buttonWork, "field 'buttonWork'", ToggleButton.class);
    buttonWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonWorkTagClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOther, "field 'buttonOther' and method 'onButtonOtherTagClicked'");
    target.buttonOther = Utils.castView(view, R.id.buttonOther, "field 'buttonOther'", ToggleButton.class);
    buttonOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonOtherTagClicked();
      }
    });
    target.editTextTag = Utils.findRequiredViewAsType(source, R.id.editTextTag, "field 'editTextTag'", EditText.class);
    target.editTextAddressInstructions = Utils.findRequiredViewAsType(source, R.id.editTextInstructions, "field 'editTextAddressInstructions'", EditText.class);
    target.textInputLayoutTag = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTag, "field 'textInputLayoutTag'", TextInputLayout.class);
    target.textInputAddressTitle = Utils.findRequiredViewAsType(source, R.id.textInputAddressTitle, "field 'textInputAddressTitle'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onButtonDoneClicked'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressModificationFragment target = this.target;
    // Target is nulled right after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.buttonHome = null;
    target.buttonWork = null;
    target.buttonOther = null;
    target.editTextTag = null;
    target.editTextAddressInstructions = null;
    target.textInputLayoutTag = null;
    target.textInputAddressTitle = null;
    target.buttonDone = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    buttonHomeView.setOnClickListener(null);
    buttonHomeView = null;
    buttonWorkView.setOnClickListener(null);
    buttonWorkView = null;
    buttonOtherView.setOnClickListener(null);
    buttonOtherView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
