/*
 * Draws an indeterminate progress ring whose moving state is two angles that one repeating
 * ValueAnimator recomputes from its play time on each frame. The update listener sets
 * rotationAngle and sweepAngle and calls invalidateSelf, and draw then paints one round-capped arc
 * with them inside bounds that onBoundsChange insets by the stroke. The angles change only between
 * start and stop, so before the first start the ring is drawn at 0° with the shortest sweep. The
 * Builder collects color, stroke width and the two speed factors and passes them to the private
 * constructor, the only way to create one.
 */
package com.telvilia.mobile.platform.webview.view.progressbar.smoothprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * An indeterminate ring: an arc that turns at the rotation speed while its length grows and
 * shrinks at the sweep speed. Speeds are multiples of one turn per two seconds and one sweep
 * per 800 ms.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * The animator's repeat period, and the play time for one full turn at rotationSpeed 1.
     */
    private static final long ROTATION_DURATION = 2000L;
    /**
     * Play time for the arc to grow from MIN_SWEEP_ANGLE to MAX_SWEEP_ANGLE at sweepSpeed 1;
     * shrinking back takes as long again.
     */
    private static final long SWEEP_DURATION = 800L;
    private static final float MIN_SWEEP_ANGLE = 20f;
    private static final float MAX_SWEEP_ANGLE = 300f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float strokeWidth;
    private final float sweepSpeed;
    private final float rotationSpeed;
    private final ValueAnimator animator;
    private float rotationAngle;
    private float sweepAngle = MIN_SWEEP_ANGLE;

    private CircularProgressDrawable(int color, float strokeWidth, float sweepSpeed, float rotationSpeed) {
        this.strokeWidth = strokeWidth;
        this.sweepSpeed = sweepSpeed;
        this.rotationSpeed = rotationSpeed;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        // The listener never reads the animated 0-to-1 value; it derives both angles from the
        // current play time instead.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROTATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            long playTime = animation.getCurrentPlayTime();
            // Example at speed 1: a play time of 500 ms gives 500 × 360 / 2000 = 90°, a quarter
            // turn; the modulo keeps the angle between 0 and 360.
            rotationAngle = (playTime * 360f * this.rotationSpeed / ROTATION_DURATION) % 360f;
            // phase runs from 0 to 2 over two sweep periods, and fraction is a triangle wave that
            // rises 0→1 while phase is below 1 and falls back 1→0 after it. Example at speed 1:
            // 1200 ms gives phase 1.5, fraction 0.5 and sweep 20 + 280 × 0.5 = 160°.
            float phase = (playTime * this.sweepSpeed / SWEEP_DURATION) % 2f;
            float fraction = phase < 1f ? phase : 2f - phase;
            sweepAngle = MIN_SWEEP_ANGLE + (MAX_SWEEP_ANGLE - MIN_SWEEP_ANGLE) * fraction;
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The stroke is centred on the arc path, so insetting by half the stroke, plus another
        // half pixel, keeps it inside the bounds; an 8 px stroke gives an inset of 4.5 px per
        // side.
        float inset = strokeWidth / 2f + 0.5f;
        arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
    }

    @Override
    public void draw(Canvas canvas) {
        // Canvas angles start at three o'clock and run clockwise, so subtracting 90 starts the arc
        // at twelve o'clock when rotationAngle is 0.
        canvas.drawArc(arcBounds, rotationAngle - 90f, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the ring leaves most of its bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Calls animator.start only when the animator is idle, so repeated start calls leave a
        // running ring as it is.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Cancelling leaves both angles at their last values, so a later draw shows the ring
        // frozen where it stopped.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    public static class Builder {
        private int color = Color.DKGRAY;
        private float strokeWidth;
        private float sweepSpeed = 1f;
        private float rotationSpeed = 1f;

        public Builder(Context context) {
            this(context, false);
        }

        /**
         * In edit mode (layout preview) the drawable keeps its defaults.
         */
        public Builder(Context context, boolean editMode) {
            // The default stroke is 4 dp converted to pixels, so a density of 2.5 gives 10 px;
            // strokeWidth(...) replaces it with a value already in pixels.
            strokeWidth = 4f * context.getResources().getDisplayMetrics().density;
        }

        public Builder sweepSpeed(float sweepSpeed) {
            this.sweepSpeed = sweepSpeed;
            return this;
        }

        public Builder rotationSpeed(float rotationSpeed) {
            this.rotationSpeed = rotationSpeed;
            return this;
        }

        public Builder strokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public CircularProgressDrawable build() {
            return new CircularProgressDrawable(color, strokeWidth, sweepSpeed, rotationSpeed);
        }
    }
}
