/*
 * Wires the buttonSubmitResult view so that a click calls the fragment's onSubmitResultClick, and
 * removes that listener on unbind. The button is kept in viewSubmitResult so that unbind can
 * detach the listener. The debouncing listener filters out rapid repeat clicks.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.score;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class PredictionScoreFragment_ViewBinding implements Unbinder {
  private PredictionScoreFragment target;

  private View viewSubmitResult;

  @UiThread
  public PredictionScoreFragment_ViewBinding(final PredictionScoreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonSubmitResult, "method 'onSubmitResultClick'");
    viewSubmitResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitResultClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops a later click from calling into the released fragment.
    viewSubmitResult.setOnClickListener(null);
    viewSubmitResult = null;
  }
}
