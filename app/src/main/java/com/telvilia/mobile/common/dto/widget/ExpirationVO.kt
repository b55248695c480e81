/*
 * Holds an expiration deadline and converts its epoch-seconds field into a Duration, using a
 * default supplied by the caller when no usable value is present.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class ExpirationVO(
    val deadline: String? = null,
    val deadlineEpochSeconds: Long = 0L,
) : VO {
    companion object {
        fun resolveDeadlineDuration(
            expirationVO: ExpirationVO?,
            defaultDuration: Duration
        ): Duration {
            // A zero or negative value counts as unset, and so does the 0L default. For example,
            // 90 gives 90 seconds.
            return if (expirationVO != null && expirationVO.deadlineEpochSeconds > 0L) {
                expirationVO.deadlineEpochSeconds.toDuration(unit = DurationUnit.SECONDS)
            } else {
                defaultDuration
            }
        }
    }
}
