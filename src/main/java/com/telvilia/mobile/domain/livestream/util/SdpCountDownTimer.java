package com.telvilia.mobile.domain.livestream.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down to a fixed end time on SystemClock.elapsedRealtime, which keeps running through deep
 * sleep. The Handler binds to the constructing thread's Looper, so construction needs a Looper
 * thread, and callbacks run there.
 */
public abstract class SdpCountDownTimer {

    /**
     * Total countdown duration in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long finishTime;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean cancelled = false;
    private boolean finished = false;

    public SdpCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        finished = true;
        handler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final SdpCountDownTimer start() {
        cancelled = false;
        finished = false;

        // A zero or negative duration finishes at once, calling onFinish3 inside start with no
        // tick.
        if (millisInFuture <= 0) {
            finished = true;
            onFinish3();
            return this;
        }

        finishTime = SystemClock.elapsedRealtime() + millisInFuture;

        // Sent without delay, so the first onTick3 comes right after start.
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick3(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish3();

    private static final int MSG = 1;

    // handles counting down
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Shares the lock with cancel and start, so a cancel cannot land between the check and
            // the rescheduling.
            synchronized (SdpCountDownTimer.this) {
                // A message still queued when cancel ran is dropped here.
                if (cancelled) {
                    return false;
                }

                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    finished = true;
                    onFinish3();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick3(millisLeft);

                    long delay = 0;
                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    // Example: interval 1000, 5000 ms left, onTick3 took 30 ms, so the next delay
                    // is 970. If it took 2300 ms, delay2 of -1300 becomes 700 after adding the
                    // interval twice.
                    long delay2 = countDownInterval - lastTickDuration;
                    long delay3 = millisLeft - lastTickDuration;

                    // For the final stretch, wait only the remaining time minus the tick cost,
                    // floored at zero, so onFinish3 fires at the end time.
                    if (millisLeft < countDownInterval) {
                        if(delay3 < 0) delay3 = delay;
                        delay = delay3;
                    } else {
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay2 < 0) delay2 += countDownInterval;
                        delay = delay2;
                    }

                    handler.sendMessageDelayed(handler.obtainMessage(MSG), delay);
                }
            }
            return false;
        }
    });
}
