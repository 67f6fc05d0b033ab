/*
 * Wires the "got it" button in a PredictionSuccessFragment's layout to the fragment's
 * onGotItClick, and removes that listener on unbind. The constructor keeps the fragment and the
 * button so unbind can clear them, and a second unbind throws.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.success;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class PredictionSuccessFragment_ViewBinding implements Unbinder {
    private PredictionSuccessFragment aFragment;
    private View aView;

    @UiThread
    public PredictionSuccessFragment_ViewBinding(PredictionSuccessFragment target, View source) {
        // findRequiredView throws if buttonGotIt is absent from the given root view.
        this.aFragment = target;
        (aView = Utils.findRequiredView(source, R.id.buttonGotIt, "method 'onGotItClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Taps are debounced, so rapid repeats call onGotItClick once.
                target.onGotItClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (aFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        aFragment = null;
        // Detaching the listener drops the anonymous listener's hold on the fragment.
        aView.setOnClickListener(null);
        aView = null;
    }
}
