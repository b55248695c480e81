/*
 * Display data for one lightning deal banner item: countdown, progress, styled titles and deal
 * status.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import android.os.SystemClock
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * createTime defaults to SystemClock.elapsedRealtime() when each instance is built; that clock
 * counts from boot and ignores wall-clock changes.
 */
data class LightningDealBannerItemDTO(
    val countDownTime: Long? = null,
    val percentageTitle: List<TextAttributeVO>? = null,
    val progress: Int = 0,
    val createTime: Long = SystemClock.elapsedRealtime(),

    val backgroundColor: String? = null,
    val prefixTitle: List<TextAttributeVO>? = null,
    val suffixTitle: List<TextAttributeVO>? = null,
    val countDownStyle: TextAttributeVO? = null,
    val dealStatus: String? = null,

    val showSalesProgress: Boolean = false,
) : BaseItemDTO()
