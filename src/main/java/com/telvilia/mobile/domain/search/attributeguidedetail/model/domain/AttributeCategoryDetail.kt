/*
 * Value object pairing one category label with its detail texts and a badge that only the
 * highlighted category receives.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.model.domain

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeCategoryDetail(
        val category: TextAttributeVO?,
        val details: List<TextAttributeVO>?,
        val badge: BadgeVO?
) : VO
