/*
 * Carries the display data for a countdown deal banner item; every field has a default, so a
 * banner can be built from partial data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.util.SystemClockProvider

/**
 * createTime is read from SystemClockProvider at each construction, but copy() keeps the original
 * value unless one is passed.
 */
data class LightningDealBannerItemDTO(
        val countDownTime: Long? = null,
        val percentageTitle: List<TextAttributeVO>? = null,
        val progress: Int = 0,
        val createTime: Long = SystemClockProvider.now(),
        val backgroundColor: String? = null,
        val prefixTitle: List<TextAttributeVO>? = null,
        val suffixTitle: List<TextAttributeVO>? = null,
        val countDownStyle: TextAttributeVO? = null,
        val dealStatus: String? = null,
        val showSalesProgress: Boolean = false
) : BaseItemDTO()
