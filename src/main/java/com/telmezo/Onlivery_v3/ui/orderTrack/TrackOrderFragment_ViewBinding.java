/*
 * Binds the fragment's fields to views from the inflated layout by id and connects four clickable
 * views to the fragment's click handlers. The constructor must run before the fragment touches any
 * bound field, and unbind reverses both steps. unbind can run only once for each binding.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telmezo.Onlivery_v3.R;

public class TrackOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind can be detected.
   */
  private TrackOrderFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener even after the fragment's fields
   * are cleared.
   */
  private View viewButtonOk;

  private View viewButtonShare;

  private View viewButtonWorldCup;

  private View viewBack;

  @UiThread
  public TrackOrderFragment_ViewBinding(final TrackOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field that failed.
    target.textViewDeliveryTime = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryTime, "field 'textViewDeliveryTime'", TextView.class);
    target.imageViewDots1 = Utils.findRequiredViewAsType(source, R.id.imageViewDots1, "field 'imageViewDots1'", ImageView.class);
    target.imageViewDots2 = Utils.findRequiredViewAsType(source, R.id.imageViewDots2, "field 'imageViewDots2'", ImageView.class);
    target.imageViewDots3 = Utils.findRequiredViewAsType(source, R.id.imageViewDots3, "field 'imageViewDots3'", ImageView.class);
    target.imageViewDots4 = Utils.findRequiredViewAsType(source, R.id.imageViewDots4, "field 'imageViewDots4'", ImageView.class);
    target.imageViewDots5 = Utils.findRequiredViewAsType(source, R.id.imageViewDots5, "field 'imageViewDots5'", ImageView.class);
    target.lottieViewDots = Utils.findRequiredViewAsType(source, R.id.lottieViewDots, "field 'lottieViewDots'", LottieAnimationView.class);
    target.lottieViewDots2 = Utils.findRequiredViewAsType(source, R.id.lottieViewDots2, "field 'lottieViewDots2'", LottieAnimationView.class);
    target.lottieViewDots3 = Utils.findRequiredViewAsType(source, R.id.lottieViewDots3, "field 'lottieViewDots3'", LottieAnimationView.class);
    target.lottieViewDots4 = Utils.findRequiredViewAsType(source, R.id.lottieViewDots4, "field 'lottieViewDots4'", LottieAnimationView.class);
    target.lottieViewDots5 = Utils.findRequiredViewAsType(source, R.id.lottieViewDots5, "field 'lottieViewDots5'", LottieAnimationView.class);
    target.textViewSubmitted = Utils.findRequiredViewAsType(source, R.id.textViewSubmitted, "field 'textViewSubmitted'", TextView.class);
    target.textViewProcessed = Utils.findRequiredViewAsType(source, R.id.textViewProcessed, "field 'textViewProcessed'", TextView.class);
    target.textViewCooking = Utils.findRequiredViewAsType(source, R.id.textViewCooking, "field 'textViewCooking'", TextView.class);
    target.textViewOnTheWay = Utils.findRequiredViewAsType(source, R.id.textViewOnTheWay, "field 'textViewOnTheWay'", TextView.class);
    target.textViewDelivered = Utils.findRequiredViewAsType(source, R.id.textViewDelivered, "field 'textViewDelivered'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRestaurantName = Utils.findRequiredViewAsType(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'", TextView.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    // line5 is declared as a plain View, so it needs no type cast.
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.constraintLayoutMondialCampaign = Utils.findRequiredViewAsType(source, R.id.constraintLayoutMondialCampaign, "field 'constraintLayoutMondialCampaign'", ConstraintLayout.class);
    // The OK button is looked up once and used both as the buttonOk field and as the click source
    // for onOkClicked.
    view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOk' and method 'onOkClicked'");
    target.buttonOk = Utils.castView(view, R.id.buttonOk, "field 'buttonOk'", Button.class);
    viewButtonOk = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on OK does not start
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClicked();
      }
    });
    // The Share, World Cup and back views have no field in the fragment; they are looked up only
    // to attach click handlers.
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'onShareClicked'");
    viewButtonShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonWorldCup, "method 'onWorldCupButtonClicked'");
    viewButtonWorldCup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWorldCupButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDeliveryTime = null;
    target.imageViewDots1 = null;
    target.imageViewDots2 = null;
    target.imageViewDots3 = null;
    target.imageViewDots4 = null;
    target.imageViewDots5 = null;
    target.lottieViewDots = null;
    target.lottieViewDots2 = null;
    target.lottieViewDots3 = null;
    target.lottieViewDots4 = null;
    target.lottieViewDots5 = null;
    target.textViewSubmitted = null;
    target.textViewProcessed = null;
    target.textViewCooking = null;
    target.textViewOnTheWay = null;
    target.textViewDelivered = null;
    target.textViewTitle = null;
    target.textViewRestaurantName = null;
    target.imageViewArrow = null;
    target.line5 = null;
    target.constraintLayoutMondialCampaign = null;
    target.buttonOk = null;

    // Removing the listeners stops the views from holding references to the fragment through the
    // anonymous click handlers.
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
    viewButtonShare.setOnClickListener(null);
    viewButtonShare = null;
    viewButtonWorldCup.setOnClickListener(null);
    viewButtonWorldCup = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
