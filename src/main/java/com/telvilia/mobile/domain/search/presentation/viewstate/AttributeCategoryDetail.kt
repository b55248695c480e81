/*
 * Groups one attribute category with its detail attributes and an optional badge. Every field is
 * nullable, so consumers must handle missing values.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeCategoryDetail(
    val category: TextAttributeVO?,
    val details: List<TextAttributeVO>?,
    val badge: BadgeVO?
) : VO
