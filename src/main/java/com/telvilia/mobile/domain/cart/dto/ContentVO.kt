/*
 * Holds title and description text attribute lists. They are nullable but have no defaults, so
 * both must be passed.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class ContentVO(
        val title: List<TextAttributeVO>?,
        val description: List<TextAttributeVO>?
) : VO
