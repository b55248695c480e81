/*
 * Wraps an optional tooltip list of text attributes; the null default gives a no-argument
 * constructor.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class StyledToolTipVO(
        val tooltip: List<TextAttributeVO>? = null
) : VO, Serializable
