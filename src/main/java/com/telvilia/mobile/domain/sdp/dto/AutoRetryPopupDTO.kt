/*
 * Pairs a popup with a next retry time and a current repeat count, checked against the clock and
 * the popup's limit.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

data class AutoRetryPopupDTO(
    val popup: AutoRetryPopup,
    val nextRetryTime: Long,    // 다음 repeat 호출 time
    val repeatCount: Int,
) : VO {
    /**
     * A retry time equal to the current time already counts as unavailable.
     */
    fun isAvailable(): Boolean = nextRetryTime > SystemClockProvider.currentTime()
    /**
     * Null if the popup sets no limit; a limit of 3 allows counts 0 to 2, -1 never stops, and 0
     * blocks all.
     */
    fun isRetryAvailable(): Boolean? = popup.repeatCount?.let { repeatCount ->
        repeatCount == -1 || (repeatCount > 0 && repeatCount > this.repeatCount)
    }
}
