// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (not served): a dimmed overlay over the
// whole activity with a rounded hole around the focused view and the caller's custom layout on
// top. It takes every touch; with closeOnTouch a touch hides it.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view keeps the Builder itself and reads its settings in show(), onDraw and onTouchEvent, so
 * the overlay appears only once show() adds it to the decor view, and hide() detaches it.
 */
@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int roundRectRadius;
        private int customViewRes;
        private OnViewInflateListener inflateListener;
        private boolean closeOnTouch = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        /** ROUNDED_RECTANGLE is the only shape. */
        public Builder focusShape(FocusShape focusShape) {
            // The argument is ignored, so even FocusShape.CIRCLE, which the library draws as a
            // circle, gives a rounded rectangle here.
            return this;
        }

        public Builder roundRectRadius(int radius) {
            this.roundRectRadius = radius;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.customViewRes = layoutResource;
            this.inflateListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }

    private final Builder config;
    private final Paint overlayPaint = new Paint();
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private FancyShowCaseView(Builder config) {
        super(config.activity);
        this.config = config;
        overlayPaint.setColor(0xB3000000);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        // CLEAR punches through to the activity only on a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void show() {
        if (config.customViewRes != 0) {
            View custom = LayoutInflater.from(getContext()).inflate(config.customViewRes, this, false);
            addView(custom);
            if (config.inflateListener != null)
                config.inflateListener.onViewInflated(custom);
        }
        ((ViewGroup) config.activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        if (config.focusView != null) {
            int[] focus = new int[2];
            int[] self = new int[2];
            config.focusView.getLocationInWindow(focus);
            getLocationInWindow(self);
            float left = focus[0] - self[0];
            float top = focus[1] - self[1];
            canvas.drawRoundRect(new RectF(left, top, left + config.focusView.getWidth(), top + config.focusView.getHeight()),
                    config.roundRectRadius, config.roundRectRadius, holePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config.closeOnTouch && event.getAction() == MotionEvent.ACTION_DOWN)
            hide();
        return true;
    }
}
