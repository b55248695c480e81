/*
 * Keeps a set of CartPddItem rows counting down and drives all of them from one timer that ticks
 * every second. registerItem adds or replaces a row and starts the timer, creating it on first use
 * with a Long.MAX_VALUE duration. On each tick, every item derives its seconds left and updates
 * its raw and formatted countdown and threshold colour. Items that reach zero are removed and
 * marked timed out, and the listener hears about each item. The timer stops once the set is empty,
 * and clearAll drops the timer so the next registerItem creates a new one.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CartCountdownHelper {

    /**
     * Holds the items still counting down; updateItems removes timed-out entries through the
     * iterator.
     */
    private final Set items = new HashSet();

    private final ResourceWrapper resourceWrapper;

    private OnCountdownEventListener eventListener;

    private CountDownTimerUtil countdownTimer;

    public CartCountdownHelper(final ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
    }

    private void startTimer() {
        if (countdownTimer == null) {
            countdownTimer = CountDownTimerUtil.create();
            countdownTimer.setMillisInFuture(Long.MAX_VALUE)
                    .setCountDownInterval(1000L)
                    .setTickDelegate(this::onTick).restartTimer();
        } else if (countdownTimer.isRunning()) {
            countdownTimer.resumeTimer();
        }
    }

    private String formatCountdownTips(long mills, final CartPddItem.CountdownType countdownType) {
        final DateVO dateVO = DateUtil.toDateVO(mills);
        return String.format(resourceWrapper.getString(R.string.cart_count_down_helper_tips),
                ((countdownType == CartPddItem.CountdownType.COLON) ? ColonCountdownFormatter.INSTANCE : DefaultCountdownFormatter.INSTANCE).format(dateVO, resourceWrapper));
    }

    // 중간에 시간을 바꾸는 방어로직 없음. servertime 과 devicetime 이 달라지는 방어로직 없음?
    private void onTick(long ticketTimerInMills) {
        updateItems(ticketTimerInMills);
        if (!items.isEmpty()) {
            return;
        }
        stopTimer();
    }

    private void updateItems(final long ticketTimerInMills) {
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            final CartPddItem item = (CartPddItem) iterator.next();
            if (item.getCountdownStartTimeInMills() == 0L) {
                item.setCountdownStartTimeInMills(ticketTimerInMills);
            }
            // countdownTime is in seconds. For example, a start value of 10,000, a tick value of
            // 7,000 and a countdownTime of 60 give elapsed 3 and countdown 57.
            final long countdownPredictionTimeInSeconds = item.getCountdownTime();
            // 클라이언트는 초기 시간부터 얼마나 경과했는지 추적할 수 있음
            final long elapsed = (item.getCountdownStartTimeInMills() - ticketTimerInMills) / 1000L;
            // countdown = countdownPredictionTimeInSeconds - - > 남은 시간을 내림차순으로 표시
            final long countdown = countdownPredictionTimeInSeconds - elapsed;
            if (countdown > 0) {
                item.setRawCountdownTime(countdown);
                item.setDisplayCountdownTime(formatCountdownTips(countdown, item.getCutoffLeftTimeType()));
                // Once below the threshold, the colour flag is set and nothing here clears it.
                if (countdown < item.getCountdownThreshold()) {
                    item.setCountdownThresholdColor(true);
                }
            } else {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
                item.setCountdownTimeout(true);
            }
            if (eventListener != null) {
                eventListener.onCountdownItemUpdated(0L, item.getCartItemId());
            }
        }
    }

    public void registerItem(CartPddItem item) {
        // HashSet.add keeps an existing equal element, so removing first makes the new instance,
        // with its own start time, the one that is ticked.
        items.remove(item);
        items.add(item);
        startTimer();
    }

    public void stopTimer() {
        if (countdownTimer != null) {
            countdownTimer.pauseTimer();
        }
    }

    public void pauseTimer() {
        if (countdownTimer != null) {
            countdownTimer.resumeTimer();
        }
    }

    public void setEventListener(OnCountdownEventListener listener) {
        eventListener = listener;
    }

    public void clearAll() {
        // Emptying the set and nulling the timer means a later registerItem starts from a fresh
        // timer.
        items.clear();
        if (countdownTimer != null) {
            countdownTimer.cancelTimer();
            countdownTimer = null;
        }
    }

    public interface OnCountdownEventListener {
        void onCountdownItemUpdated(long itemId, long counter);
    }
}
