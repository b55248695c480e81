/*
 * Counts down to a stop time by posting Handler messages. Each message calls onTick with the
 * remaining milliseconds, or calls onFinish2 once no time is left. start() sets the stop time from
 * elapsedRealtime and posts the first message at once, and each handled message schedules the
 * next. cancel() removes pending messages. resume() posts again against the earlier stop time, so
 * time spent cancelled still counts. Callbacks run while holding the object's lock.
 */
package com.telvilia.mobile.domain.sdp.common.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class SdpCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;
    private boolean finished = false;

    public SdpCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        finished =true;
        handler.removeMessages(1);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isFinished() {
        return finished;
    }

    public final synchronized SdpCountDownTimer resume() {
        cancelled = false;

        if (millisInFuture <= 0) {
            finished = true;
            onFinish2();
        } else {
            handler.sendMessage(handler.obtainMessage(1));
        }

        return SdpCountDownTimer.this;
    }

    public final synchronized SdpCountDownTimer start() {
        cancelled = false;
        finished = false;

        if (millisInFuture <= 0) {
            finished = true;
            onFinish2();
            return SdpCountDownTimer.this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return SdpCountDownTimer.this;
    }

    public abstract void onFinish2();

    public abstract void onTick(long millisUntilFinished);

    /**
     * The Handler binds to the creating thread's Looper, so the timer must be built on a thread
     * that has one, and callbacks run there.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            synchronized (SdpCountDownTimer.this) {
                if (cancelled) {
                    return false;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    finished = true;
                    SdpCountDownTimer.this.onFinish2();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    long delay;
                    // 남은 시간이 Interval보다 작으면 남은 시간에서 sub
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        // ex-1) countDownInterval : 5초, lastTickStart,now : 3초일때, delay 2초
                        // ex-2) countDownInterval : 4초, lastTickStart,now : 5초일때, delay 3초
                        // ex-3) countDownInterval : 4초, lastTickStart,now : 9초일때, delay 3초
                        delay = countDownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                        // If onTick ran longer than one interval, whole intervals are added and
                        // the missed ticks are skipped. With interval 1000 and a 2500 ms tick,
                        // delay goes -1500, then -500, then 500.
                        while (delay < 0) {
                            delay += countDownInterval;
                        }
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(MSG), delay);
                }
            }
            return false;
        }
    });

    private static final int MSG = 1;
}
