/*
 * Ties ContactUsFragment's annotated fields and click methods to the views in a given root. The
 * constructor looks up each id, assigns the typed views to the fragment, and sets debounced
 * listeners on the email view and the two fixed phone views. unbind clears every field and
 * listener. It must run once per binding.
 */
package com.telmezo.Onlivery_v3.ui.main.account.contactUs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * References to views that have listeners are kept so unbind can remove those listeners later;
   * views that only fill fields need no entry.
   */
  private View emailView;

  private View phoneNumberView;

  private View phoneNumber2View;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted description into the error message.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearLayoutContact = Utils.findRequiredViewAsType(source, R.id.linearLayoutContact, "field 'linearLayoutContact'", LinearLayout.class);
    // textViewEmail is both a field and a click target, so it is found once and then cast; the two
    // phone views only get listeners and fill no field.
    view = Utils.findRequiredView(source, R.id.textViewEmail, "field 'textViewEmail' and method 'onEmailClick'");
    target.textViewEmail = Utils.castView(view, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    emailView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap runs
    // onEmailClick just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    target.textViewDeliveryIssues = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryIssues, "field 'textViewDeliveryIssues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewPhoneNumber, "method 'onPhoneNumberClick'");
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPhoneNumber2, "method 'onPhoneNumber2Click'");
    phoneNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNumber2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.linearLayoutContact = null;
    target.textViewEmail = null;
    target.textViewDeliveryIssues = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    emailView.setOnClickListener(null);
    emailView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    phoneNumber2View.setOnClickListener(null);
    phoneNumber2View = null;
  }
}
