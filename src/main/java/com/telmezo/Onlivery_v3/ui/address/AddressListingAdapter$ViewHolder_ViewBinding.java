/*
 * Connects each view field of AddressListingAdapter.ViewHolder to its view in a row layout, and
 * releases them again. The constructor finds six views by ID in the given source view and writes
 * them into the holder's package-visible fields. Utils.findRequiredViewAsType checks that each
 * view is present and of the right type. unbind sets those same six fields to null. The binding
 * keeps the holder as its target until unbind, which can run only once.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class AddressListingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there uses it to refuse a second call.
   */
  private AddressListingAdapter.ViewHolder target;

  @UiThread
  public AddressListingAdapter$ViewHolder_ViewBinding(AddressListingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.relativeLayoutEdit = Utils.findRequiredViewAsType(source, R.id.relativeLayoutEdit, "field 'relativeLayoutEdit'", RelativeLayout.class);
    target.relativeLayoutDelete = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDelete, "field 'relativeLayoutDelete'", RelativeLayout.class);
    target.relativeLayoutChoose = Utils.findRequiredViewAsType(source, R.id.relativeLayoutChoose, "field 'relativeLayoutChoose'", RelativeLayout.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once unbind has started this binding never
    // touches the holder again.
    this.target = null;

    target.expansionLayout = null;
    target.relativeLayoutEdit = null;
    target.relativeLayoutDelete = null;
    target.relativeLayoutChoose = null;
    target.textViewAddress = null;
    target.textViewTitle = null;
  }
}
