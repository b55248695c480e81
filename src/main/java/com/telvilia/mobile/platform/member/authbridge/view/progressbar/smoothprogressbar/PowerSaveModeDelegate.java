/*
 * Draws a fixed 300-degree arc for a CircularProgressDrawable and moves it 50 degrees once a
 * second. start invalidates the drawable and schedules the runnable on it. Each run advances the
 * angle, reschedules itself while the drawable is running, and invalidates so that draw paints the
 * new angle. stop unschedules the runnable.
 */
package com.telvilia.mobile.platform.member.authbridge.view.progressbar.smoothprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class PowerSaveModeDelegate implements PBDelegate {

    private static final long frameDelayMillis = TimeUnit.SECONDS.toMillis(1L);
    private final CircularProgressDrawable drawable;
    private int rotationAngle;
    /**
     * Advances the arc angle and reschedules itself while the drawable is running.
     **/
    private final Runnable rotationRunnable = new Runnable() {
        @Override
        public void run() {
            rotationAngle += 50;
            // Keeps the angle in 0..359; for example, 340 + 50 = 390 becomes 30.
            rotationAngle %= 360;
            if (drawable.isRunning()) {
                drawable.scheduleSelf(this, SystemClock.uptimeMillis() + frameDelayMillis);
            }
            drawable.invalidate();
        }
    };

    PowerSaveModeDelegate(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawArc(drawable.getDrawableBounds(), rotationAngle, 300, false, paint);
    }

    @Override
    public void progressiveStop(CircularProgressDrawable.OnEndListener listener) {
        // The listener is ignored here; the drawable stops at once.
        drawable.stop();
    }

    @Override
    public void start() {
        drawable.invalidate();
        drawable.scheduleSelf(rotationRunnable, SystemClock.uptimeMillis() + frameDelayMillis);
    }

    @Override
    public void stop() {
        drawable.unscheduleSelf(rotationRunnable);
    }
}
