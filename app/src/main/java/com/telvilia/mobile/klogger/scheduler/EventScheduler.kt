package com.telvilia.mobile.klogger.scheduler

import com.telvilia.mobile.klogger.SessionEvent

/**
 * Entry point for outgoing events. False means the event was dropped, not queued.
 */
internal interface EventScheduler {

    /**
     * 전송할 이벤트 데이터를 스케줄러에 전달합니다.
     *
     * @param event 전송할 이벤트 데이터
     * @return 이벤트가 수락되었으면 true
     */
    fun accept(event: SessionEvent): Boolean
}
