/*
 * Groups a survey's question, answer and rating as text attributes, each optional and null by
 * default.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SurveySummaryVO(
        val question: TextAttributeVO? = null,
        val answer: TextAttributeVO? = null,
        val rating: TextAttributeVO? = null
) : VO
