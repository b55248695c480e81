/*
 * Holds a review title, review text and an action; each defaults to null, so any may be missing
 * when read.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

data class SurveyReviewVO(
        val reviewTitle: List<TextAttributeVO>? = null,
        val review: List<TextAttributeVO>? = null,
        val action: ActionInfo? = null
) : VO
