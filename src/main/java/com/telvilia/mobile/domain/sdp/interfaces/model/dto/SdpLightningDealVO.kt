/*
 * Carries display data for a lightning deal: countdown, styled text pieces, progress and status.
 * Every parameter has a default, so a partial payload still builds.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

data class SdpLightningDealVO(
    val countDownTime: Long? = null,
    val percentage: List<TextAttributeVO>? = null,
    val progress: Int = 0,
    val createTime: Long = SystemClockProvider.currentTimeMillis(),
    val liveBackground: String? = null,
    val prefix: List<TextAttributeVO>? = null,
    val countDownText: List<TextAttributeVO>? = null,
    val dealStatus: String? = null,
    val showSalesProgress: Boolean = false
) : VO
