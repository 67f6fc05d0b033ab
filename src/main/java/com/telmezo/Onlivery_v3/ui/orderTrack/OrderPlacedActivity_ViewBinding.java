/*
 * Assigns OrderPlacedActivity's viewPager, toolbar and appBarLayout from its layout, and clears
 * them on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches whatever root it is given. Each lookup throws if the view is missing or has another
 * type, and a second unbind throws.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.util.NonSwipeAbleViewPager;
import com.google.android.gms.R;

public class OrderPlacedActivity_ViewBinding implements Unbinder {
    private OrderPlacedActivity aActivity;

    @UiThread
    public OrderPlacedActivity_ViewBinding(OrderPlacedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPlacedActivity_ViewBinding(OrderPlacedActivity target, View source) {
        this.aActivity = target;
        // The view id is a raw int here; the quoted field name appears in the error thrown if the
        // lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, 2131362516, "field 'viewPager'",
                NonSwipeAbleViewPager.class);
        // R here is the Play Services R class imported above, while appBarLayout uses the app's
        // own R. The toolbar id must therefore be one that the Play Services class exposes.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, com.telmezo.Onlivery_v3.R.id.appBarLayout,
                "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before aActivity is nulled, so its view fields can still
        // be cleared.
        OrderPlacedActivity target = this.aActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.aActivity = null;
        target.viewPager = null;
        target.toolbar = null;
        target.appBarLayout = null;
    }
}
