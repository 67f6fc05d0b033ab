/*
 * Connects the four view fields of AddressListingFragment to views found by ID in the fragment's
 * layout, and clears them on unbind. Each lookup throws if its view is missing or of another type,
 * so the layout must contain all four IDs. unbind clears the target first and throws if called a
 * second time.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class AddressListingFragment_ViewBinding implements Unbinder {
  private AddressListingFragment target;

  @UiThread
  public AddressListingFragment_ViewBinding(AddressListingFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.recycleViewAddressList = Utils.findRequiredViewAsType(source, R.id.recycleViewAddressList, "field 'recycleViewAddressList'", RecyclerView.class);
    target.viewStubEmptyAddress = Utils.findRequiredViewAsType(source, R.id.viewStubEmptyAddress, "field 'viewStubEmptyAddress'", ViewStub.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so they must not be used until a new
    // binding is made.
    target.constraintLayout = null;
    target.recycleViewAddressList = null;
    target.viewStubEmptyAddress = null;
    target.swipeRefreshLayout = null;
  }
}
