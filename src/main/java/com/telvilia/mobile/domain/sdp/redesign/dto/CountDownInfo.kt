/*
 * Carries countdown and cutoff display data as a DTO; numeric fields default to 0 and the lists to
 * null when absent.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import android.os.SystemClock
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TimedCutoffMessageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * createTime is set from elapsedRealtime when the object is built, and because it is a constructor
 * property it counts in equals, so two otherwise identical instances differ.
 */
data class CountDownInfo(
    val cutOffThreshold: Long? = 0L,
    val countDownTime: Long? = 0L,
    val finishText: List<TextAttributeVO>? = null,
    val createTime: Long = SystemClock.elapsedRealtime(),
    val displayCutoffType: String? = "",
    val timedCutoffMessages: List<TimedCutoffMessageVO>? = null,
) : DTO
