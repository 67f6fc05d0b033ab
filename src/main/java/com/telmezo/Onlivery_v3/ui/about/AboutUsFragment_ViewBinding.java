/*
 * Connects an AboutUsFragment to its inflated layout. The constructor looks up each required view
 * by ID, casts it and stores it in the fragment's fields, then routes clicks on the logo image to
 * onIdeaLogoClick. unbind reverses this by clearing those fields and the click listener, and it
 * may run only once.
 */
package com.telmezo.Onlivery_v3.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View ideaLogoView;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.textViewAboutUs = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewAboutUs, "field 'textViewAboutUs'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.imageViewIdeaLogo, "method 'onIdeaLogoClick'");
    ideaLogoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so rapid taps call onIdeaLogoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIdeaLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.textViewAboutUs = null;
    target.progressBar = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    ideaLogoView.setOnClickListener(null);
    ideaLogoView = null;
  }
}
