/*
 * CountDownInfo is an immutable holder for a countdown: its cutoff threshold, duration, finish
 * text, cutoff messages, refresh logging and images, plus the moment it was created.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TimedCutoffMessageVO
import com.telvilia.mobile.foundation.dto.DTO

data class CountDownInfo(
    val cutOffThreshold: Long? = 0,
    val countDownTime: Long? = 0, // 카운트다운 시간값
    val finishText: List<TextAttributeVO>? = null, // 종료멘트
    val createTime: Long = SystemClockProvider.now(),
    val displayCutoffType: String? = "",
    val timedCutoffMessages: List<TimedCutoffMessageVO>? = null,
    val refreshButtonLogging: LoggingVO? = null,
    // ui attributes
    val cutOffImage: ProductDetailImage? = null,
    val refreshButton: ProductDetailImage? = null
) : DTO
