/*
 * Binds a row's title, description and image views in UpdateViewHolder and routes taps on the
 * image to its onImageClicked. The image view is kept so unbind can detach the click listener as
 * well as clear the fields.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class UpdatesAdapter$UpdateViewHolder_ViewBinding implements Unbinder {
  private UpdatesAdapter.UpdateViewHolder target;

  private View imageViewSource;

  @UiThread
  public UpdatesAdapter$UpdateViewHolder_ViewBinding(final UpdatesAdapter.UpdateViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    // One lookup serves both the field and the click handler, hence the combined description used
    // in error messages.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onImageClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewSource = view;
    // Debouncing lets one click through and ignores clicks that arrive before it re-enables on the
    // main thread, so a quick double tap reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatesAdapter.UpdateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewDescription = null;
    target.imageView = null;

    // Removing the listener drops the listener's captured reference to the holder.
    imageViewSource.setOnClickListener(null);
    imageViewSource = null;
  }
}
