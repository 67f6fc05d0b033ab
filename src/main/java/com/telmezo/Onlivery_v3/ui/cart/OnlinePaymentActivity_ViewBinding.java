/*
 * Connects OnlinePaymentActivity's toolbar field to the R.id.toolbar view and later releases it.
 * The one-argument constructor searches the window's decor view. unbind clears both the target and
 * the field, and a second unbind throws IllegalStateException.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {
    private OnlinePaymentActivity target;

    @UiThread
    public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePaymentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
    }
}
