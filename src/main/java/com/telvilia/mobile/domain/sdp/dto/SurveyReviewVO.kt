/*
 * Describes one survey review entry: a title and body as styled text lists, plus an optional
 * action and image.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * All four fields default to null.
 */
data class SurveyReviewVO(
        val reviewTitle: List<TextAttributeVO>? = null,

        val review: List<TextAttributeVO>? = null,

        val action: ActionInfo? = null,

        val reviewImage: ProductDetailImage? = null
) : VO
