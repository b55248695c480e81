/*
 * Message text pieces plus a starting remaining-seconds count; only message is nullable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class TimedCutoffMessageVO(
    val message: List<TimedTextAttributeVO>?,
    val startRemainingSecond: Long
) : VO {
}
