/*
 * Binds the seven view fields of an UpdatesActivity to the views with matching ids in its layout,
 * and clears them again on unbind. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type. A layout change that drops one of these ids therefore
 * breaks at bind time rather than later.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class UpdatesActivity_ViewBinding implements Unbinder {
  private UpdatesActivity target;

  @UiThread
  public UpdatesActivity_ViewBinding(UpdatesActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatesActivity_ViewBinding(UpdatesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    target.viewStubNoItems = Utils.findRequiredViewAsType(source, R.id.viewStubNoItems, "field 'viewStubNoItems'", ViewStub.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatesActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so the check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why UpdatesActivity checks
    // recyclerView for null before using it.
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewStubLoading = null;
    target.viewStubNoItems = null;
    target.progressBar = null;
  }
}
