/*
 * Binds the home fragment's layout to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it to the target fragment. The title, the near-you label and the filter button also get
 * debounced click listeners that call back into the fragment. Those three views are kept in fields
 * so unbind can remove their listeners after nulling every bound fragment field. Each binding
 * instance can be unbound only once.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the title's click listener; the same holds for the next two
   * fields.
   */
  private View viewTextViewTitle;

  private View viewTextViewNearYou;

  private View viewButtonFilter;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs the raw View for its listener as
    // well as the typed cast.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.constraintLayoutFeature = Utils.findRequiredViewAsType(source, R.id.constraintLayoutFeature, "field 'constraintLayoutFeature'", ConstraintLayout.class);
    target.constraintLayoutHeader = Utils.findRequiredViewAsType(source, R.id.constraintLayoutHeader, "field 'constraintLayoutHeader'", ConstraintLayout.class);
    target.recycleViewRestaurantListing = Utils.findRequiredViewAsType(source, R.id.recycleViewRestaurantListing, "field 'recycleViewRestaurantListing'", RecyclerView.class);
    target.recycleViewFeature = Utils.findRequiredViewAsType(source, R.id.recycleViewFeature, "field 'recycleViewFeature'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onAddressClicked'");
    target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    viewTextViewTitle = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls onAddressClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewNearYou, "field 'textViewNearYou' and method 'scrollToTop'");
    target.textViewNearYou = Utils.castView(view, R.id.textViewNearYou, "field 'textViewNearYou'", TextView.class);
    viewTextViewNearYou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    target.viewStubEmptyRestaurants = Utils.findRequiredViewAsType(source, R.id.viewStubEmptyRestaurants, "field 'viewStubEmptyRestaurants'", ViewStub.class);
    target.viewStubNoInternet = Utils.findRequiredViewAsType(source, R.id.viewStubNoInternet, "field 'viewStubNoInternet'", ViewStub.class);
    target.viewStubLoading = Utils.findRequiredViewAsType(source, R.id.viewStubLoading, "field 'viewStubLoading'", ViewStub.class);
    // The field names and the layout ids differ here and for the collapsing toolbar, so renaming
    // the layout ids means changing R.id.appbarLayout and R.id.collapsing_toolbar, not the field
    // names.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.textViewFeatureTitle = Utils.findRequiredViewAsType(source, R.id.textViewFeatureTitle, "field 'textViewFeatureTitle'", TextView.class);
    target.constraintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTitle, "field 'constraintLayoutTitle'", ConstraintLayout.class);
    target.textViewBadge = Utils.findRequiredViewAsType(source, R.id.textViewBadge, "field 'textViewBadge'", TextView.class);
    target.constraintLayoutFilter = Utils.findRequiredViewAsType(source, R.id.constraintLayoutFilter, "field 'constraintLayoutFilter'", ConstraintLayout.class);
    // The filter button has no field on the fragment; it is found only to attach the listener,
    // which passes the clicked view to onFilterButtonClicked.
    view = Utils.findRequiredView(source, R.id.buttonFilter, "method 'onFilterButtonClicked'");
    viewButtonFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any view work, so this binding
    // counts as unbound from here on.
    HomeFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.coordinatorLayout = null;
    target.searchView = null;
    target.constraintLayoutFeature = null;
    target.constraintLayoutHeader = null;
    target.recycleViewRestaurantListing = null;
    target.recycleViewFeature = null;
    target.swipeRefreshLayout = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewNearYou = null;
    target.viewStubEmptyRestaurants = null;
    target.viewStubNoInternet = null;
    target.viewStubLoading = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.textViewFeatureTitle = null;
    target.constraintLayoutTitle = null;
    target.textViewBadge = null;
    target.constraintLayoutFilter = null;

    // Listeners are removed from the retained views so those views stop holding the anonymous
    // listeners, which reference the fragment.
    viewTextViewTitle.setOnClickListener(null);
    viewTextViewTitle = null;
    viewTextViewNearYou.setOnClickListener(null);
    viewTextViewNearYou = null;
    viewButtonFilter.setOnClickListener(null);
    viewButtonFilter = null;
  }
}
