/*
 * Builds and runs a count-down timer through chained setters: the duration, interval and tick and
 * finish delegates are stored here, and start rebuilds a private SdpCountDownTimer subclass from
 * them and starts it. That subclass forwards its onTick3 and onFinish3 calls to the delegates,
 * skipping any that are null. cancel stops and drops the current timer and does nothing if none
 * exists.
 */
package com.telvilia.mobile.domain.livestream.util;

/**
 * 카운트다운 유틸
 *
 */
public class CountDownTimerUtil {
    private MyCountDownTimer timer;
    private long              durationMillis = 0;
    private long              intervalMillis;
    private TickDelegate      tickDelegate;
    private FinishDelegate    finishDelegate;

    public static CountDownTimerUtil create() {
        return new CountDownTimerUtil();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Any previous timer is cancelled first, so at most one timer from this object runs. With no
     * positive interval the interval becomes duration plus 1000 ms and is kept in the field; for
     * example, a 5000 ms duration gives 6000 ms.
     */
    public void prepareTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (intervalMillis <= 0) {
            intervalMillis = durationMillis + 1000;
        }
        timer = new MyCountDownTimer(durationMillis, intervalMillis);
        // Delegates are copied at this point, so setting new ones after start does not reach the
        // running timer.
        timer.setTickDelegate(tickDelegate);
        timer.setFinishDelegate(finishDelegate);
    }


    public CountDownTimerUtil setIntervalMillis(long intervalMillis) {
        // Negative values are clamped to 0, which prepareTimer then replaces with the
        // duration-based default.
        if (intervalMillis < 0) {
            intervalMillis = 0;
        }
        this.intervalMillis = intervalMillis;
        return this;
    }

    public CountDownTimerUtil setFinishDelegate(FinishDelegate delegate) {
        finishDelegate = delegate;
        return this;
    }

    public CountDownTimerUtil setDurationMillis(long durationMillis) {
        // A negative duration is clamped to 0.
        if (durationMillis < 0) {
            durationMillis = 0;
        }
        this.durationMillis = durationMillis;
        return this;
    }

    public CountDownTimerUtil setTickDelegate(TickDelegate delegate) {
        tickDelegate = delegate;
        return this;
    }

    private static class MyCountDownTimer extends SdpCountDownTimer {
        private TickDelegate   tickDelegate;
        private FinishDelegate finishDelegate;

        public MyCountDownTimer(long durationMillis, long intervalMillis) {
            super(durationMillis, intervalMillis);
        }

        @Override
        public void onFinish3() {
            if (finishDelegate != null) {
                finishDelegate.onFinish();
            }
        }

        @Override
        public void onTick3(long millisUntilFinished) {
            if (tickDelegate != null) {
                tickDelegate.onTick(millisUntilFinished);
            }
        }

        void setTickDelegate(TickDelegate delegate) {
            this.tickDelegate = delegate;
        }

        void setFinishDelegate(FinishDelegate delegate) {
            this.finishDelegate = delegate;
        }
    }

    public void start() {
        prepareTimer();
        timer.start();
    }
}
