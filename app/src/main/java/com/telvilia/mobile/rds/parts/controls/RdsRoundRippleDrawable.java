/*
 * Draws a click ripple for a compound button: a filled circle centred in the bounds whose radius
 * grows from zero to half the shorter side while its alpha falls from the ripple colour's own
 * alpha to zero. A ValueAnimator drives a progress value from 0 to 1 and invalidates the drawable
 * on each frame. Since draw paints only while the animator runs, nothing is drawn between
 * animations.
 */
package com.telvilia.mobile.rds.parts.controls;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background of the rds compound buttons: on startAnimation a round ripple in the ripple colour
 * grows from the centre of the bounds and fades out.
 */
public class RdsRoundRippleDrawable extends Drawable implements RdsAnimateable {

    private static final long DURATION = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Progress runs from 0 to 1. For bounds of 100 by 60 at progress 0.5, the radius is 15 px and
     * a colour of alpha 200 draws at alpha 100.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int rippleColor = Color.TRANSPARENT;
    private float progress = 1f;

    public RdsRoundRippleDrawable(Context context) {
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        invalidateSelf();
    }

    @Override
    public void startAnimation() {
        // Stopping first resets progress, so a click during a running ripple restarts it from the
        // centre.
        stopAnimation();
        animator.start();
    }

    @Override
    public void stopAnimation() {
        if (animator.isRunning()) {
            animator.cancel();
        }
        progress = 1f;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animator.isRunning()) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f * progress;
        paint.setColor(rippleColor);
        // The alpha is set after the colour because setColor also sets the paint's alpha; this
        // step also replaces any alpha given through setAlpha.
        paint.setAlpha((int) (Color.alpha(rippleColor) * (1f - progress)));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
