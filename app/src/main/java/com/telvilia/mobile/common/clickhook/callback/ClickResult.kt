/*
 * Holds the millisecond durations of a click's three phases.
 */
package com.telvilia.mobile.common.clickhook.callback

/**
 * 클릭 이벤트 결과
 */
data class ClickResult(
    val beforeClickDurationMs: Long,
    val clickDurationMs: Long,
    val afterClickDurationMs: Long
) {
    /**
     * Summed on every read, not stored.
     */
    val totalDurationMs: Long
        get() = beforeClickDurationMs + clickDurationMs + afterClickDurationMs
}
