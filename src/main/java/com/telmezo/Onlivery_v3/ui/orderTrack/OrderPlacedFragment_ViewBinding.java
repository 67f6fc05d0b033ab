/*
 * Assigns OrderPlacedFragment's animation view and message TextView from the fragment's root view,
 * and nulls them on unbind. Each lookup throws if the view is absent or has another type. A second
 * unbind throws because aFragment has already been cleared.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telmezo.Onlivery_v3.R;

public class OrderPlacedFragment_ViewBinding implements Unbinder {
    private OrderPlacedFragment aFragment;

    @UiThread
    public OrderPlacedFragment_ViewBinding(OrderPlacedFragment target, View source) {
        this.aFragment = target;
        // The animation view id is a raw int; the quoted field name is used in the error thrown
        // when it is not found.
        target.lottieAnimationViewSuccess = Utils.findRequiredViewAsType(source, 2131362121,
                "field 'lottieAnimationViewSuccess'", LottieAnimationView.class);
        target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Captured before aFragment is cleared, so the fragment's view fields can be nulled and no
        // longer point at views from a destroyed layout.
        OrderPlacedFragment target = this.aFragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.aFragment = null;
        target.lottieAnimationViewSuccess = null;
        target.textView22 = null;
    }
}
