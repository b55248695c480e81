/*
 * Draws a fixed 300-degree arc for a CircularProgressDrawable and turns it by 50 degrees once per
 * second through scheduleSelf, rather than animating it frame by frame. start redraws and
 * schedules the first step, and the runnable reschedules itself only while the drawable reports it
 * is running. stop removes any pending step, and progressiveStop stops the drawable at once.
 */
package com.telvilia.mobile.commonui.widget.progressbar.smoothprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.telvilia.mobile.common.util.SystemClockProvider;

import java.util.concurrent.TimeUnit;

/**
 * Power save mode drawing: the arc is turned in coarse steps once per second instead of being animated smoothly.
 */
class PowerSaveModeDelegate implements PBDelegate {

    /**
     * One step per 1000 ms, added to the current uptime at each scheduling.
     */
    private static final long frameDelayMillis = TimeUnit.SECONDS.toMillis(1);

    private final CircularProgressDrawable drawable;

    private int rotationAngle;

    PowerSaveModeDelegate(final CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        // The start angle comes from rotationAngle and the sweep is always 300 degrees, so only
        // the gap's position changes between steps.
        canvas.drawArc(drawable.getDrawableBounds(), rotationAngle, 300, false, paint);
    }

    @Override
    public void progressiveStop(final CircularProgressDrawable.OnEndListener listener) {
        // Stops immediately with no closing animation; the listener argument is not used here.
        drawable.stop();
    }

    @Override
    public void start() {
        drawable.invalidate();

        drawable.scheduleSelf(animationRunnable, SystemClockProvider.INSTANCE.uptimeMillis() + frameDelayMillis);
    }

    @Override
    public void stop() {
        drawable.unscheduleSelf(animationRunnable);
    }

    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Wrapping keeps the angle in 0..359: after seven steps it is 350, and the eighth
            // gives 400 % 360 = 40.
            rotationAngle += 50;
            rotationAngle %= 360;
            // The next step is booked only while running, so once the drawable stops this tick is
            // the last; invalidate still runs so the final angle is drawn.
            if (drawable.isRunning()) {
                drawable.scheduleSelf(this, SystemClockProvider.INSTANCE.uptimeMillis() + frameDelayMillis);
            }
            drawable.invalidate();
        }
    };

}
