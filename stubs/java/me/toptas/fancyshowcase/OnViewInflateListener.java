// Stand-in for FancyShowCaseView's OnViewInflateListener (not served): told of the custom view a
// FancyShowCaseView inflated, so the caller can bind it.
package me.toptas.fancyshowcase;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
