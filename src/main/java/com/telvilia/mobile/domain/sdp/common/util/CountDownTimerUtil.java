/*
 * Wraps the Handler-driven SdpCountDownTimer in a reusable object set up through chained setters,
 * and formats a remaining time as text. Setters only store values. start() builds a fresh inner
 * timer from them without running it, and restart() builds and runs one. The inner timer forwards
 * ticks and the finish to the delegates held at build time.
 */
package com.telvilia.mobile.domain.sdp.common.util;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.sdp.common.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;

public class CountDownTimerUtil {
    /**
     * Null before the first start() and after release(). The status queries treat null as finished
     * and not cancelled.
     */
    private MyCountDownTimer timer;

    private long interval;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private long millisInFuture = 0L;

    public static CountDownTimerUtil create() {
        return new CountDownTimerUtil();
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Cancels any existing timer and builds a new one, which does not run until restart() or
     * resume(). A non-positive interval becomes millisInFuture + 1000, longer than the whole
     * duration, so one tick fires before finish: 5000 ms gives interval 6000. That value is
     * written back into the field and reused by later calls.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (interval <= 0) {
            interval = millisInFuture + 1000L;
        }

        timer = new MyCountDownTimer(millisInFuture, interval);
        timer.setTickDelegate(tickDelegate);
        timer.setFinishDelegate(finishDelegate);
    }

    public boolean isFinished() {
        return (timer == null || timer.isFinished());
    }

    public boolean isCancelled() {
        return (timer != null && timer.isCancelled());
    }

    /**
     * Keeps the timer object so resume() can continue it.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void resume() {
        if (timer != null) {
            timer.resume();
        }
    }

    public CountDownTimerUtil setInterval(long interval) {
        // Negative values become 0, which start() replaces with a value derived from the duration.
        this.interval = (interval < 0) ? 0 : interval;
        return this;
    }

    public CountDownTimerUtil setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public CountDownTimerUtil setMillisInFuture(long millisInFuture) {
        this.millisInFuture = (millisInFuture < 0) ? 0 : millisInFuture;
        return this;
    }

    public CountDownTimerUtil setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    /**
     * start() leaves timer non-null, so timer.start() sets a new stop time from now.
     */
    public void restart() {
        start();
        timer.start();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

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
        public void onTick(long millisUntilFinished) {
            if (tickDelegate != null) {
                tickDelegate.onTick(millisUntilFinished);
            }
        }

        void setFinishDelegate(FinishDelegate finishDelegate) {
            this.finishDelegate = finishDelegate;
        }

        void setTickDelegate(TickDelegate tickDelegate) {
            this.tickDelegate = tickDelegate;
        }

    }

    /**
     * Only whole seconds count, because the division truncates: 1,999 ms is treated as 1 second.
     * Hour, minute and second parts above zero are appended in that order and zero parts are
     * skipped, so the text can be empty. Unit suffixes come from string resources when the A/B
     * flag is on, otherwise from fixed literals. A non-empty format receives the joined text as
     * its only argument.
     */
    public static String formatRemainingTime(long remainingTimeInMilliseconds, String format) {
        DateVO dateVO = DateUtil.secondsToDateVO(remainingTimeInMilliseconds / 1000);
        StringBuilder builder = new StringBuilder();

        if (CommonABTest.isTimeUnitResourceEnabled()) {
            ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

            builder.append((dateVO.getHour() > 0) ? (dateVO.getHour() + resourceWrapper.getString3(R.string.sdp_common_time_unit_hour)) : "");
            builder.append((dateVO.getMinute() > 0) ? (dateVO.getMinute() + resourceWrapper.getString3(R.string.sdp_common_time_unit_minute)) : "");
            builder.append((dateVO.getSecond() > 0) ? (dateVO.getSecond() + resourceWrapper.getString3(R.string.sdp_common_time_unit_second)) : "");
        } else {
            builder.append((dateVO.getHour() > 0) ? (dateVO.getHour() + "시간 ") : "");
            builder.append((dateVO.getMinute() > 0) ? (dateVO.getMinute() + "분 ") : "");
            builder.append((dateVO.getSecond() > 0) ? (dateVO.getSecond() + "초 ") : "");
        }

        return StringUtil.isEmpty(format) ? builder.toString() : String.format(format, builder.toString());
    }
}
