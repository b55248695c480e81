/*
 * Sponsored label data: styled name attributes plus an optional description text, both defaulting
 * to null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class SponsoredVO(
    val nameAttr: List<TextAttributeVO>? = null,
    val sponsoredDescription: String? = null
) : VO
