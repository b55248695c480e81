/*
 * Builder-style wrapper around SdpCountDownTimer. Callers set start and end values and the tick
 * and finish delegates through chained setters, then call start, which rebuilds the timer and
 * starts it. Delegates are copied into a fresh MyCountDownTimer on each schedule, so a delegate
 * set after start takes effect only at the next schedule or start. formatCountDown is a separate
 * static helper that turns a millisecond count into localized hour, minute and second text.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.sdp.interfaces.R;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCountDownTimer;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;

/*****************************
 * SdpCountDownTimer 를 감싸는 count down 유틸 클래스 입니다.
 */
public class CountDownTimerUtil {

    /**
     * Defaults to 0. endMillis also starts at 0, which schedule treats as unset.
     */
    private long startMillis = 0;
    private long endMillis;

    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;

    private MyCountDownTimer timer;

    /**
     * @param time time in milliseconds
     * @param format format string whose %s receives the time text; when empty the time text is returned as is
     * @return time text made of hours, minutes and seconds
     */
    public static String formatCountDown(long time, String format) {
        // Integer division drops the leftover milliseconds, so 1999 ms counts as 1 second and
        // anything under 1000 ms counts as 0.
        DateVO dateVO = DateUtil.toDateVO(time/1000);
        StringBuilder builder = new StringBuilder();
        ResourceWrapper res =(ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        // Each unit is appended only when it is above zero, so zero units drop out of the text,
        // and a zero total gives an empty string.
        builder.append(dateVO.getHours() > 0 ? dateVO.getHours() + res.getString(R.string.sdp_common_time_unit_hour) : "");
        builder.append(dateVO.getMinutes() > 0 ? dateVO.getMinutes() + res.getString(R.string.sdp_common_time_unit_minute) : "");
        builder.append(dateVO.getSeconds() > 0 ? dateVO.getSeconds() + res.getString(R.string.sdp_common_time_unit_second) : "");

        // With a non-empty format, the unit text fills its %s placeholder; otherwise the bare unit
        // text is returned.
        return StringUtil.isEmpty(format) ? builder.toString() : String.format(format, builder.toString());
    }

    public static CountDownTimerUtil create() {
        return new CountDownTimerUtil();
    }

    /**
     * After the first call the field is null, so further calls do nothing.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Cancels and drops any timer this object holds before creating a new one, so repeated calls
     * do not leave an older timer from this object running.
     */
    public void schedule() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // A non-positive end is replaced by start plus 1000. For start 5000 and end 0, the timer
        // receives 5000 and 6000.
        if (endMillis <= 0) {
            endMillis = startMillis + 1000L;
        }

        // Passes startMillis as the millisInFuture argument and endMillis as the countDownInterval
        // argument, in that order.
        timer = new MyCountDownTimer(startMillis, endMillis);
        timer.setTickListener(tickDelegate);
        timer.setFinishListener(finishDelegate);
    }

    /**
     * Negative input is clamped to 0, which schedule then treats as unset.
     */
    public CountDownTimerUtil setEndMillis(long endMillis) {
        this.endMillis = endMillis < 0 ? 0 : endMillis;
        return this;
    }

    public CountDownTimerUtil setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * Negative input is clamped to 0.
     */
    public CountDownTimerUtil setStartMillis(long startMillis) {
        this.startMillis = startMillis < 0 ? 0 : startMillis;
        return this;
    }

    public CountDownTimerUtil setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    /**
     * Always rebuilds through schedule, so a cancelled instance can be started again with its
     * current settings.
     */
    public void start() {
        schedule();
        timer.start();
    }

    /**
     * Forwards onTick and onFinish to the delegates when they are set. A null delegate silently
     * skips that callback.
     */
    private static class MyCountDownTimer extends SdpCountDownTimer {

        private TickDelegate onTick;
        private FinishDelegate finishListener;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (this.finishListener != null) {
                finishListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (this.onTick != null) {
                onTick.onTick(millisUntilFinished);
            }
        }

        void setFinishListener(FinishDelegate finishDelegate) {
            this.finishListener = finishDelegate;
        }

        void setTickListener(TickDelegate tickDelegate) {
            this.onTick = tickDelegate;
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

}
