package com.telvilia.mobile.domain.cart.widget;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * PDD Timer 관리를 위한 UseCase
 * 장바구니에서 Countdown 객체가 지원되는 PDD 객체를 관리하여 시간을 중복 처리 방지를 위해 공통 UseCase를 만듬
 */
public class CartCountdownHelper {

    /**
     * Membership follows CartPddItem equals() and hashCode(); addItem relies on that to replace an
     * entry.
     */
    @SuppressLint("UseSparseArrays")
    @NonNull
    private final Set<CartPddItem> items = new HashSet<>();

    @Nullable
    private CountDownTimerUtil countDownTimer;

    /** 카운트다운 갱신 이벤트 리스너 */
    @Nullable
    private OnCountdownEventListener listener;

    /**
     * 시간 처리 이벤트 리스너
     * 업무에 따라 필요한 이벤트의 타이밍이 다를 수 있음
     */
    public interface OnCountdownEventListener {
        /**
         * 항목의 시간이 갱신될 때마다 호출됨
         * @param millisUntilFinished 시간값
         * @param cartItemId 갱신된 항목의 cartItemId
         */
        void onCountdownTick(long millisUntilFinished, long cartItemId);
    }

    /**
     * 타이머가 없으면 생성하여 시작하고, 멈춰 있으면 다시 시작함
     */
    private void startTimer() {
        // Created lazily on the first addItem, and again after reset() drops the timer.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtil.d();
            countDownTimer.k(Long.MAX_VALUE)
                    .i(1000)
                    .l(this::onTick).m();
        } else if (countDownTimer.f()) {
            countDownTimer.h();
        }
    }

    /**
     * 매 tick마다 항목들의 시간을 갱신하고, 남은 항목이 없으면 타이머를 멈춤
     * @param timerDateStamp 타이머가 전달하는 시간값
     */
    private void onTick(long timerDateStamp) {
        updateItems(timerDateStamp);
        // With no items left, pause rather than release, so the next addItem reuses the same
        // timer.
        if (items.isEmpty()) {
            pauseTimer();
        }
    }

    /**
     * 시작시간과 timerDateStamp로 남은 시간을 구하고, 모두 사용했다면 items에서 삭제함
     * @param timerDateStamp 타이머가 전달하는 시간값
     */
    private void updateItems(long timerDateStamp) {
        Iterator<CartPddItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CartPddItem item = iterator.next();
            // -1 marks an item not yet started; its first tick stamp becomes its start, so it
            // begins with no time elapsed.
            if (item.getCountdownStartTimeInMills() == -1) {
                item.setCountdownStartTimeInMills(timerDateStamp);
            }

            // Start minus the current stamp is elapsed milliseconds, so this counts down only
            // while the stamp decreases between ticks. Division truncates to whole seconds:
            // countdownTime 600, start 100000, stamp 70000 gives 600 - 30 = 570.
            long remainingTime = item.getCountdownTime() - ((item.getCountdownStartTimeInMills() - timerDateStamp) / 1000);
            if (remainingTime > 0) {
                item.setRawCountdownTime(remainingTime);
                item.setDisplayCountdownTime(formatRemaining(remainingTime));
                // Threshold is compared in the same seconds unit; once set, the color flag is
                // never cleared here.
                if (remainingTime < item.getCountdownThreshold()) {
                    item.setCountdownThresholdColor(true);
                }
            } else {
                // Iterator.remove avoids ConcurrentModificationException; a timed-out item gets no
                // further ticks.
                iterator.remove();
                item.setCountdownTimeout(true);
            }

            // Fires for every item on each tick, including one that just timed out, so the
            // listener can redraw it.
            if (listener != null) {
                listener.onCountdownTick(0, item.getCartItemId());
            }
        }
    }

    /**
     * 남은 시간에 대한 문구를 계산함
     * AB 테스트 여부에 따라 리소스 문구 또는 기본 문구를 사용함
     * @param remainingTime 남은 시간
     * @return 표시할 문구
     */
    @NonNull
    private String formatRemaining(long remainingTime) {
        String format;
        if (CommonABTest.j()) {
            ResourceWrapper resourceWrapper = ModuleManager.a(CommonModule.RESOURCE_WRAPPER);
            DateVO dateVO = DateUtil.a(remainingTime);
            // Hour and minute parts are left out when zero; seconds are always shown.
            String time = (dateVO.b() > 0 ? dateVO.b() + resourceWrapper.i(R.string.cart_count_down_helper_hour) : "")
                    + (dateVO.c() > 0 ? dateVO.c() + resourceWrapper.i(R.string.cart_count_down_helper_minute) : "")
                    + dateVO.d() + resourceWrapper.i(R.string.cart_count_down_helper_second);
            format = String.format(resourceWrapper.i(R.string.cart_count_down_helper_tips), time);
        } else {
            DateVO dateVO = DateUtil.a(remainingTime);
            String time = (dateVO.b() > 0 ? dateVO.b() + "시간 " : "")
                    + (dateVO.c() > 0 ? dateVO.c() + "분 " : "")
                    + dateVO.d() + "초";
            format = String.format("%s 내 주문 시", time);
        }
        return format;
    }

    /**
     * 항목을 추가(같은 항목은 교체)하고 타이머를 시작/재시작함
     * @param item 카운트다운할 PDD 항목
     */
    public void addItem(@NonNull CartPddItem item) {
        // HashSet.add keeps an existing equal element, so remove first to store the new instance
        // with its fresh state.
        items.remove(item);
        items.add(item);
        startTimer();
    }

    /**
     * 타이머를 일시정지함
     */
    public void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.g();
        }
    }

    /**
     * 타이머를 다시 시작함
     */
    public void resumeTimer() {
        if (countDownTimer != null) {
            countDownTimer.h();
        }
    }

    /**
     * Timer가 동작할 때마다 이벤트를 전달 받을 리스너를 설정함
     * @param listener 이벤트를 구현한 리스너
     */
    public void setEventListener(@NonNull OnCountdownEventListener listener) {
        this.listener = listener;
    }

    /**
     * 항목을 모두 비우고 타이머를 해제하는 전체 초기화
     */
    public void reset() {
        // The timer is released and nulled so a later addItem builds a new one.
        items.clear();
        if (countDownTimer != null) {
            countDownTimer.a();
            countDownTimer = null;
        }
    }
}
