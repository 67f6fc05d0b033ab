/*
 * Binds AddressActivity's view fields and click handlers to views found by id under a given root,
 * and undoes all of it on unbind. The one-argument constructor uses the window's decor view as
 * root. Each required lookup fails with the quoted field and method names if the id is absent or
 * the view has the wrong type. Three views get debounced click listeners calling
 * performPlacesSearch, onBackButtonClicked and onGPSLocationClicked. Those views are kept in
 * fields so unbind can detach their listeners after nulling each bound activity field.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private AddressActivity activity;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two view
   * fields below.
   */
  private View placesSearchView;

  private View backButtonView;

  private View gpsButtonView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity activity, View source) {
    this.activity = activity;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    activity.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayoutAddress, "field 'constraintLayout'", ConstraintLayout.class);
    // Looked up as a plain view first because it serves both as the bound field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.editViewAddress, "field 'editViewAddress' and method 'performPlacesSearch'");
    activity.editViewAddress = Utils.castView(view, R.id.editViewAddress, "field 'editViewAddress'", TextView.class);
    placesSearchView = view;
    // Debounced, so a quick double tap calls performPlacesSearch once rather than starting
    // autocomplete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.performPlacesSearch();
      }
    });
    activity.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onBackButtonClicked'");
    activity.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onBackButtonClicked();
      }
    });
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.buttonDetectLocation, "field 'buttonDetectLocation' and method 'onGPSLocationClicked'");
    activity.buttonDetectLocation = Utils.castView(view, R.id.buttonDetectLocation, "field 'buttonDetectLocation'", Button.class);
    gpsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onGPSLocationClicked();
      }
    });
    activity.textViewSaved = Utils.findRequiredViewAsType(source, R.id.textViewSaved, "field 'textViewSaved'", TextView.class);
    activity.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    activity.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    activity.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity activity = this.activity;
    if (activity == null) {
      // Guards against a second call, which would otherwise reach null listener views.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.constraintLayout = null;
    activity.editViewAddress = null;
    activity.buttonConfirm = null;
    activity.imageViewBack = null;
    activity.progressBar = null;
    activity.buttonDetectLocation = null;
    activity.textViewSaved = null;
    activity.constraintLayoutTitle = null;
    activity.textViewTitle = null;
    activity.imageViewArrow = null;

    // Detaching the listeners drops their references to the activity, which the nulled field alone
    // would not do.
    placesSearchView.setOnClickListener(null);
    placesSearchView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    gpsButtonView.setOnClickListener(null);
    gpsButtonView = null;
  }
}
