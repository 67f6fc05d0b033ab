/*
 * Connects the account fragment to its layout. The constructor looks up each view in source,
 * stores it in a field of target, and attaches click listeners that call target's handler methods;
 * unbind later undoes both. A missing or wrongly typed view makes the Utils calls throw, with the
 * quoted field or method description in the message. Views that only carry a click handler are
 * held in this object's own fields so that unbind can detach their listeners. After unbind,
 * target's view fields are null, and a second unbind throws.
 */
package com.telmezo.Onlivery_v3.ui.main.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AccountFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners. The ContactUs, About, Updates,
   * Register and RegisterFacebook views exist only here and have no field on target.
   */
  private View viewAddressBook;

  private View viewLogOut;

  private View viewContactUs;

  private View viewAbout;

  private View viewUpdates;

  private View viewEditOrLogin;

  private View viewRegister;

  private View viewRegisterFacebook;

  /**
   * Must run on the main thread. source is the root view searched for every id, and target
   * receives the results.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the view is found
    // once, cast for the field, then given a listener.
    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageViewProfilePic = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.imageViewProfilePic, "field 'imageViewProfilePic'", ImageView.class);
    target.textViewFirstName = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewFirstName, "field 'textViewFirstName'", TextView.class);
    target.textViewLastName = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewLastName, "field 'textViewLastName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.textViewDOB = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewDOB, "field 'textViewDOB'", TextView.class);
    // The description names both the field and the method, so a missing view's error points at
    // both bindings.
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewAddressBook, "field 'textViewAddressBook' and method 'onAddressBookClick'");
    target.textViewAddressBook = Utils.castView(view, com.telmezo.Onlivery_v3.R.id.textViewAddressBook, "field 'textViewAddressBook'", TextView.class);
    viewAddressBook = view;
    // The debouncing listener suppresses repeat taps that arrive before the next frame, so a quick
    // double tap runs onAddressBookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressBookClick();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewLogOut, "field 'textViewLogOut' and method 'onLogOutClick'");
    target.textViewLogOut = Utils.castView(view, com.telmezo.Onlivery_v3.R.id.textViewLogOut, "field 'textViewLogOut'", TextView.class);
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutClick();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewEditOrLogin, "field 'textViewEditOrLogin' and method 'onEditProfileOrLoginClick'");
    target.textViewEditOrLogin = Utils.castView(view, com.telmezo.Onlivery_v3.R.id.textViewEditOrLogin, "field 'textViewEditOrLogin'", TextView.class);
    viewEditOrLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileOrLoginClick();
      }
    });
    // Plain field bindings with no listener; unbind nulls each of them.
    target.constraintLayoutUnLogged = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.constraintLayoutUnLogged, "field 'constraintLayoutUnLogged'", ConstraintLayout.class);
    target.constraintLayoutPoints = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.constraintLayoutPoints, "field 'constraintLayoutPoints'", ConstraintLayout.class);
    target.constraintLayoutUpdates = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.constraintLayoutUpdates, "field 'constraintLayoutUpdates'", ConstraintLayout.class);
    target.imageViewUpdates = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.imageViewUpdates, "field 'imageViewUpdates'", ImageView.class);
    target.textViewPoints = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewPoints, "field 'textViewPoints'", TextView.class);
    // Bound only for its click, since no field on target holds this view, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewContactUs, "method 'onContactUsClick'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewAbout, "method 'onAboutClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.textViewUpdates, "method 'onUpdatesClick'");
    viewUpdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdatesClick();
      }
    });
    // Like the three views before, the two register buttons have no field on target and only route
    // clicks to their handlers.
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.buttonRegister, "method 'performRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performRegister();
      }
    });
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.buttonRegisterFacebook, "method 'onFacebookRegister'");
    viewRegisterFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every view bound in the constructor.
    target.coordinatorLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.imageViewProfilePic = null;
    target.textViewFirstName = null;
    target.textViewLastName = null;
    target.textViewPhone = null;
    target.textViewEmail = null;
    target.textViewDOB = null;
    target.textViewAddressBook = null;
    target.textViewLogOut = null;
    target.textViewEditOrLogin = null;
    target.constraintLayoutUnLogged = null;
    target.constraintLayoutPoints = null;
    target.constraintLayoutUpdates = null;
    target.imageViewUpdates = null;
    target.textViewPoints = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from
    // these views back to the fragment.
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewEditOrLogin.setOnClickListener(null);
    viewEditOrLogin = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewUpdates.setOnClickListener(null);
    viewUpdates = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRegisterFacebook.setOnClickListener(null);
    viewRegisterFacebook = null;
  }
}
