package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Both fields may be null, so text can come without an end time.
 */
data class EndTimeTextVO(
    val endTime: Long?, // 일정 시간(타이머)이 지나는 기준 Time Stamp
    val text: List<TextAttributeVO>? // 일정 시간(타이머)과 함께 표출될 Text
): VO, Serializable
