/*
 * Counts down on a Handler toward a fixed stop time, calling onTick2 with the remaining
 * milliseconds and onFinish2 once that time is reached. start sets the stop time from the
 * elapsed-realtime clock and posts the first message. Each handled message schedules the next one,
 * taking off the time that onTick2 took. cancel removes pending messages and sets a flag that the
 * handler checks. resume posts a message again toward the stop time already set. Every state
 * change runs under the instance lock.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.os.Handler;
import android.os.Message;

import com.telvilia.mobile.common.util.SystemClockProvider;

public abstract class SdpCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeMillis;
    private boolean cancelled = false;
    private boolean finished = false;
    /**
     * Bound to the Looper of the thread that constructs the timer, so ticks and the finish
     * callback run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            synchronized (SdpCountDownTimer.this) {
                // A cancelled timer returns here and posts no further message.
                if (cancelled) {
                    return false;
                }

                final long millisLeft = stopTimeMillis - SystemClockProvider.INSTANCE.elapsedRealtime();

                if (millisLeft <= 0) {
                    finished = true;
                    onFinish2();
                } else {
                    final long lastTickStart = SystemClockProvider.INSTANCE.elapsedRealtime();
                    onTick2(millisLeft);

                    long delay = 0;

                    final long lastTickDuration = SystemClockProvider.INSTANCE.elapsedRealtime() - lastTickStart;
                    // Near the end it waits only for the time that is left, floored at zero. For
                    // example, 400 ms left and a 30 ms tick give a 370 ms delay.
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        // skip whole intervals if the tick itself took longer than one interval
                        delay = countDownInterval - lastTickDuration;
                        // Example with a 1000 ms interval: a 2300 ms tick gives -1300, then -300,
                        // then a 700 ms delay.
                        while (delay < 0) {
                            delay += countDownInterval;
                        }
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(1), delay);
                }

                return false;
            }

        }
    });

    public SdpCountDownTimer(final long millisInFuture, final long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        finished = true;
        handler.removeMessages(1);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract void onTick2(long millisUntilFinished);

    public abstract void onFinish2();

    /**
     * Keeps the earlier stopTimeMillis, so time spent cancelled still counts. If start was never
     * called the stop time is zero, so the first message finishes at once.
     */
    public final synchronized SdpCountDownTimer resume() {
        cancelled = false;
        if (millisInFuture <= 0) {
            finished = true;
            onFinish2();
            return this;
        }
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public final synchronized SdpCountDownTimer start() {
        cancelled = false;
        finished = false;
        if (millisInFuture <= 0) {
            finished = true;
            onFinish2();
            return this;
        }
        stopTimeMillis = SystemClockProvider.INSTANCE.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }
}
