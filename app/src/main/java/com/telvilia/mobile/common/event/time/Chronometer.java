package com.telvilia.mobile.common.event.time;

import org.jetbrains.annotations.NotNull;

/**
 * 일정 시간 간격으로 구독자에게 이벤트를 전달한다.
 */
public interface Chronometer {

    /**
     * 초기화
     */
    void clear();

    /**
     * 구독 신청
     */
    void subscribe(@NotNull ChronometerSubscriber subscriber);

    /**
     * 구독취소
     */
    void unsubscribe(@NotNull ChronometerSubscriber subscriber);

}
