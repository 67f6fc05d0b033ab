/*
 * Wires the share button in a PredictionShareFragment's layout to the fragment's onShareBetClick,
 * and undoes that wiring on unbind. The constructor finds the button in the given root view and
 * keeps both the fragment and the button, so unbind can detach the listener; unbind may be called
 * only once.
 */
package com.telmezo.Onlivery_v3.ui.matchprediction.share;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmezo.Onlivery_v3.R;

public final class PredictionShareFragment_ViewBinding implements Unbinder {
    private PredictionShareFragment aFragment;
    private View aView;

    @UiThread
    public PredictionShareFragment_ViewBinding(PredictionShareFragment target, View source) {
        // findRequiredView throws if the root lacks buttonShareMatchPrediction, and the quoted
        // text names the target method in that error.
        this.aFragment = target;
        (aView = Utils.findRequiredView(source, R.id.buttonShareMatchPrediction, "method 'onShareBetClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // DebouncingOnClickListener drops clicks that arrive in quick succession, so a
                // fast double tap reaches onShareBetClick once.
                target.onShareBetClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds aFragment already null and throws.
        if (aFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        aFragment = null;
        // Removing the listener releases the anonymous listener, which holds target.
        aView.setOnClickListener(null);
        aView = null;
    }
}
