/*
 * Counts down from millisInFuture on an Android Handler, calling onTick about every
 * countDownInterval and onFinish once the stored end time has passed. start() records the end time
 * and posts the first message; each handled message either calls onFinish or posts the next one,
 * forming a chain that cancel() breaks by setting cancelled and removing pending messages.
 * start(), cancel() and the message callback all lock the timer object, so onTick and onFinish run
 * while that lock is held.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.os.Handler;
import android.os.Message;

import com.telvilia.mobile.common.util.SystemClockProvider;

public abstract class SdpCountDownTimer {
    private boolean cancelled = false;
    private final long countDownInterval;
    private long endTimeMillis;
    private boolean finished;
    private Handler handler;
    private final long millisInFuture;

    public SdpCountDownTimer(long millisInFuture, long countDownInterval) {
        this.finished = false;
        // A Handler built without a Looper binds to the constructing thread's Looper, so the timer
        // must be created on a thread that has one, and every tick runs on that thread.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                synchronized (SdpCountDownTimer.this) {
                    // Checked under the same lock as cancel(), so a message handled after cancel()
                    // does nothing and posts no successor.
                    if (!SdpCountDownTimer.this.cancelled) {
                        long millisLeft = SdpCountDownTimer.this.endTimeMillis - SystemClockProvider.INSTANCE.c();
                        if (millisLeft <= 0) {
                            SdpCountDownTimer.this.finished = true;
                            SdpCountDownTimer.this.onFinish();
                        } else {
                            long tickStart = SystemClockProvider.INSTANCE.c();
                            SdpCountDownTimer.this.onTick(millisLeft);
                            // Time spent in onTick is taken off the next delay so that ticks stay
                            // on the interval grid instead of drifting later.
                            long tickDuration = SystemClockProvider.INSTANCE.c() - tickStart;
                            long delay = 0L;
                            if (millisLeft < SdpCountDownTimer.this.countDownInterval) {
                                // Last tick: wait only for the time that is left.
                                delay = millisLeft - tickDuration;
                                // With millisLeft 400 and onTick taking 50, delay is 350; if
                                // onTick took 500 the result -100 is raised to 0, so the next
                                // message runs at once and calls onFinish.
                                if (delay < 0) {
                                    delay = 0;
                                }
                            } else {
                                // Skip intervals that onTick took longer than.
                                long nextDelay = SdpCountDownTimer.this.countDownInterval - tickDuration;
                                // With an interval of 1000 and onTick taking 2300, nextDelay goes
                                // from -1300 to -300 to 700. The loop relies on countDownInterval
                                // being positive.
                                while (nextDelay < 0) {
                                    nextDelay += SdpCountDownTimer.this.countDownInterval;
                                }
                                delay = nextDelay;
                            }
                            // Code 1 is the only message code posted or removed, which is what
                            // lets cancel() drop the pending tick by that code.
                            SdpCountDownTimer.this.handler.sendMessageDelayed(SdpCountDownTimer.this.handler.obtainMessage(1), delay);
                        }
                        return false;
                    }
                    return false;
                }
            }
        });
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Setting cancelled and clearing the queued code-1 messages stops the chain; a later start()
     * resets both flags and begins a fresh countdown.
     */
    public final synchronized void cancel() {
        this.cancelled = true;
        this.finished = true;
        this.handler.removeMessages(1);
    }

    public final synchronized SdpCountDownTimer start() {
        this.cancelled = false;
        this.finished = false;
        long millis = this.millisInFuture;
        // A zero or negative duration calls onFinish synchronously on the caller's thread, inside
        // the lock, and posts no message.
        if (millis <= 0) {
            this.finished = true;
            onFinish();
            return this;
        }
        this.endTimeMillis = SystemClockProvider.INSTANCE.c() + millis;
        Handler handler = this.handler;
        // The first message is posted with no delay, so the first onTick runs on the handler's
        // thread and never before start() releases the lock.
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }
}
