package com.telvilia.mobile.common.logger.dto.manager

import com.telvilia.mobile.foundation.dto.VO

/**
 * These all-zero and false defaults apply whenever LoggingInfo is built without a rule.
 */
data class LoggingInfoRule(
    /**
     * 노출 비율
     */
    val exposedArea: Float = 0f,

    /**
     *  노출 시간
     */
    val exposedTimeMilli: Long = 0L,

    /**
     * 즉시 전송 옵션
     */
    val sendTriggerImmediately: Boolean = false,

    /**
     * 스크롤 이동시 인식 범위
     */
    val minScrollDistance: Int = 0
) : VO
