/*
 * Binds the fragment's view fields from an inflated layout and wires its three click handlers,
 * then undoes all of it in unbind. The constructor looks up each view by id, failing when one is
 * missing or of the wrong type, and keeps the clickable views so their listeners can be removed
 * later. Calls must come in that order: bind once, then unbind once.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EditProfileFragment target;

  /**
   * Kept only so unbind can detach the click listener, since no fragment field holds this view.
   */
  private View viewChangeDOB;

  private View viewChangePassword;

  private View viewButtonSave;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // text names the field for that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textInputFirstName = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textInputFirstName, "field 'textInputFirstName'", TextInputLayout.class);
    target.textInputLastName = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textInputLastName, "field 'textInputLastName'", TextInputLayout.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.editTextDOB = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.editTextDOB, "field 'editTextDOB'", TextInputEditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.editTextPhone, "field 'editTextPhone'", TextInputEditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.editTextPassword, "field 'editTextPassword'", TextInputEditText.class);
    // The save button is looked up once and serves both as the buttonSave field and as the click
    // target for checkEnteredValues.
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.buttonSave, "field 'buttonSave' and method 'checkEnteredValues'");
    target.buttonSave = Utils.castView(view, com.telmezo.Onlivery_v3.R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkEnteredValues();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewChangeDOB, "method 'openDatePicker'");
    viewChangeDOB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewChangePassword, "method 'onChangePasswordClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Reading and clearing the target first makes a second call fail here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the links between the fragment and the
    // old view tree.
    target.coordinatorLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.textInputFirstName = null;
    target.textInputLastName = null;
    target.textInputEmail = null;
    target.editTextDOB = null;
    target.editTextPhone = null;
    target.editTextPassword = null;
    target.buttonSave = null;

    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewChangeDOB.setOnClickListener(null);
    viewChangeDOB = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
