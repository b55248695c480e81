/*
 * Holds the display state of a lightning deal: countdown, percentage and prefix text, progress and
 * deal status.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import android.os.SystemClock

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpLightningDealVO(
    val countDownTime: Long? = null,
    val percentage: List<TextAttributeVO>? = null,
    val progress: Int = 0,
    val createTime: Long = SystemClock.elapsedRealtime(),
    val liveBackground: String? = null,
    val prefix: List<TextAttributeVO>? = null,
    val countDownText: List<TextAttributeVO>? = null,
    val dealStatus: String? = null,
    val showSalesProgress: Boolean = false
) : VO
