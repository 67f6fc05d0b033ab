/*
 * Binds HistoryFragment's annotated view fields to views found under the inflated root and clears
 * them again on unbind. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, which throw if a view is missing or has the wrong type, so a layout
 * change that drops or retypes one of these ids fails as soon as binding runs. After unbind every
 * field is null, which is why performApiCalls checks searchView and onDestroyView checks
 * recyclerView before using them.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // The toolbar and progressBar ids resolve through the imported R class, while every other id
    // uses the app's own R class written out in full.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    target.viewStubNoItems = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.viewStubNoItems, "field 'viewStubNoItems'", ViewStub.class);
    target.viewStubNoItemsSearch = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.viewStubNoItemsSearch, "field 'viewStubNoItemsSearch'", ViewStub.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.searchView, "field 'searchView'", SearchView.class);
    // Only findRequiredView is used here, with no type check, because the field is declared as a
    // plain View.
    target.viewSeparator = Utils.findRequiredView(source, com.telmezo.Onlivery_v3.R.id.viewSeperator, "field 'viewSeparator'");
    target.imageViewArrow = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any nulling, so a second
    // unbind call hits the check and throws instead of silently running twice.
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewStubLoading = null;
    target.viewStubNoItems = null;
    target.viewStubNoItemsSearch = null;
    target.progressBar = null;
    target.searchView = null;
    target.viewSeparator = null;
    target.imageViewArrow = null;
    target.textViewTitle = null;
    target.constraintLayoutTitle = null;
  }
}
