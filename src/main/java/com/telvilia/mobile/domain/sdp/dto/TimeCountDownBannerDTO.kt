/*
 * Carries display data for a countdown banner: prefix and suffix titles, icons, background color,
 * optional sales progress and a tap action.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Extends BaseItemDTO, so it fits wherever a base item is expected; only progress and
 * showSalesProgress have non-null defaults, 0 and false.
 */
data class TimeCountDownBannerDTO(
        val countDownTime: Long? = null,
        val timeDisplayStyle: String? = null,
        val percentageTitle: List<TextAttributeVO>? = null,
        val progress: Int = 0,
        val backgroundColor: String? = null,
        val prefixTitle: List<TextAttributeVO>? = null,
        val prefixIcon: ProductDetailImage? = null,
        val suffixTitle: List<TextAttributeVO>? = null,
        val showSalesProgress: Boolean = false,
        val arrowIcon: ProductDetailImage? = null,
        val action: ActionInfo? = null
) : BaseItemDTO()
