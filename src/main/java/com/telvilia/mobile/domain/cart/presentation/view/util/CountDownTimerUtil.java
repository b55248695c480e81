/*
 * Wraps SdpCountDownTimer in a fluent builder: callers set duration, interval and tick and finish
 * delegates, then restartTimer builds a fresh timer and starts it. Delegates are copied into the
 * timer only when it is built, so setting them later has no effect until the next build.
 * pauseTimer and resumeTimer act on the current timer, while cancelTimer also drops it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public class CountDownTimerUtil {

    public interface TickDelegate {
        void onTick(final long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    /**
     * Forwards the base timer's tick and finish callbacks to the delegates, skipping any that are
     * null.
     */
    private static class MyCountDownTimer extends SdpCountDownTimer {
        private TickDelegate tickDelegate;
        private FinishDelegate finishDelegate;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish2() {
            if (finishDelegate != null) {
                finishDelegate.onFinish();
            }
        }

        @Override
        public void onTick2(long millisUntilFinished) {
            if (tickDelegate != null) {
                tickDelegate.onTick(millisUntilFinished);
            }
        }

        void setTickDelegate(final TickDelegate tickDelegate) {
            this.tickDelegate = tickDelegate;
        }

        void setFinishDelegate(final FinishDelegate finishDelegate) {
            this.finishDelegate = finishDelegate;
        }
    }

    private MyCountDownTimer timer;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private long millisInFuture = 0;
    private long countDownInterval;

    public static CountDownTimerUtil create() {
        return new CountDownTimerUtil();
    }

    /**
     * Dropping the reference makes isFinished report true and turns pause and resume into no-ops.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Only builds the timer, cancelling and replacing any previous one; it does not start it,
     * which restartTimer does.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A zero interval becomes the duration plus one second; for example, 5000 ms gives 6000
        // ms.
        if (countDownInterval <= 0) {
            countDownInterval = millisInFuture + 1000L;
        }
        this.timer = new MyCountDownTimer(millisInFuture, countDownInterval);
        this.timer.setTickDelegate(this.tickDelegate);
        this.timer.setFinishDelegate(this.finishDelegate);
    }

    public boolean isFinished() {
        return this.timer == null || this.timer.isFinished();
    }

    public boolean isRunning() {
        return this.timer != null && this.timer.isCancelled();
    }

    /**
     * Cancels but keeps the timer so that resumeTimer can continue it.
     */
    public void pauseTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public void resumeTimer() {
        if (this.timer != null) {
            this.timer.resume();
        }
    }

    public CountDownTimerUtil setCountDownInterval(final long countDownInterval) {
        this.countDownInterval = countDownInterval < 0 ? 0 : countDownInterval;
        return this;
    }

    public CountDownTimerUtil setFinishDelegate(final FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * Negative values clamp to 0, as in setCountDownInterval.
     */
    public CountDownTimerUtil setMillisInFuture(final long millisInFuture) {
        this.millisInFuture = millisInFuture < 0 ? 0 : millisInFuture;
        return this;
    }

    public CountDownTimerUtil setTickDelegate(final TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public void restartTimer() {
        startTimer();
        timer.start();
    }
}
