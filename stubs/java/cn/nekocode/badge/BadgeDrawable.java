// Stand-in for nekocode's Badge library, cn.nekocode.badge.BadgeDrawable (not served): a rounded
// badge in the badge colour with the number it is built with drawn in its middle.
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class BadgeDrawable extends Drawable {

    public static class Builder {
        private int badgeColor;
        private int textColor;
        private int number;
        private float paddingLeft, paddingTop, paddingRight, paddingBottom, cornerRadius;

        /** The code asks for type 1, the number badge; that is the only kind drawn here. */
        public Builder type(int type) {
            // The type argument is dropped, so every badge here draws its number, whereas in the
            // library the type also selects text-only badges, which this stub never draws.
            return this;
        }

        public Builder badgeColor(int color) {
            this.badgeColor = color;
            return this;
        }

        public Builder padding(float left, float top, float right, float bottom, float cornerRadius) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }

    private final Builder config;
    private final String text;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BadgeDrawable(Builder config) {
        this.config = config;
        this.text = String.valueOf(config.number);
        badgePaint.setColor(config.badgeColor);
        textPaint.setColor(config.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF badge = new RectF(bounds);
        float radius = Math.min(config.cornerRadius, Math.min(badge.width(), badge.height()) / 2);
        canvas.drawRoundRect(badge, radius, radius, badgePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = badge.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, badge.centerX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (textPaint.measureText(text) + config.paddingLeft + config.paddingRight);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) (metrics.descent - metrics.ascent + config.paddingTop + config.paddingBottom);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
