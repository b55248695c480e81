package com.telvilia.mobile.common.event.time;

import org.jetbrains.annotations.NotNull;

/**
 * Subscribers can be added but not removed through this interface.
 */
public interface PromotionTimerInterface {

    /**
     * 구독을 추가합니다.
     */
    void addSubscriber(@NotNull PromotionTimerSubscriber subscriber);

    /**
     * 시간을 입력 받아 프로모션 타이머를 시작합니다.
     */
    void startTimer(long endTimeMillis);

    /**
     * 프로모션 타이머를 중지합니다.
     */
    void stopTimer();

}
