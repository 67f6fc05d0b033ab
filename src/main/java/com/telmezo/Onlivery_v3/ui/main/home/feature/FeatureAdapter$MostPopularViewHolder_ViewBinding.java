/*
 * Butter Knife binding for MostPopularViewHolder, using the same ids as the feature holder. The
 * constructor stores the image and progress views on the holder and wires a debounced click on the
 * image to openFullFeatureImage. unbind clears the fields and the listener and throws if it is
 * called a second time.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class FeatureAdapter$MostPopularViewHolder_ViewBinding implements Unbinder {
  private FeatureAdapter.MostPopularViewHolder target;

  /**
   * Held so unbind can detach the click listener once the holder's fields are cleared.
   */
  private View imageViewFeatureView;

  @UiThread
  public FeatureAdapter$MostPopularViewHolder_ViewBinding(FeatureAdapter.MostPopularViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if imageViewFeature is absent; the description text only appears in that exception.
    view = Utils.findRequiredView(source, R.id.imageViewFeature, "field 'imageViewFeature' and method 'openFullFeatureImage'");
    target.imageViewFeature = Utils.castView(view, R.id.imageViewFeature, "field 'imageViewFeature'", ImageView.class);
    imageViewFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openFullFeatureImage();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureAdapter.MostPopularViewHolder target = this.target;
    // This guard makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewFeature = null;
    target.progressBar = null;

    imageViewFeatureView.setOnClickListener(null);
    imageViewFeatureView = null;
  }
}
