// Stand-in for com.github.florent37:expansionpanel's ExpansionLayout (not served): a layout that
// shows its content when expanded and folds it away (height 0, then GONE) when collapsed.
package com.github.florent37.expansionpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {

    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;
    /** Share of the content height shown: 0 collapsed, 1 expanded. */
    private float fraction;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        // The attributes go to FrameLayout only, so an expanded state set in XML is never read
        // here, unlike the library, which reads expansion_expanded from them.
        super(context, attrs);
        // Starts collapsed.
        setVisibility(GONE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand(boolean animated) {
        if (expanded) return;
        expanded = true;
        setVisibility(VISIBLE);
        moveTo(1f, animated);
        for (Listener listener : new ArrayList<>(listeners))
            listener.onExpansionChanged(this, true);
    }

    public void collapse(boolean animated) {
        if (!expanded) return;
        expanded = false;
        moveTo(0f, animated);
        for (Listener listener : new ArrayList<>(listeners))
            listener.onExpansionChanged(this, false);
    }

    private void moveTo(float target, boolean animated) {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) running.cancel();
        if (!animated) {
            settle(target);
            return;
        }
        ValueAnimator next = ValueAnimator.ofFloat(fraction, target);
        next.setDuration(300);
        next.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            requestLayout();
        });
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    settle(target);
                }
            }
        });
        animator = next;
        next.start();
    }

    private void settle(float target) {
        fraction = target;
        setVisibility(target == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is measured in full; only the shown share of it is taken.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
