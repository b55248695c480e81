/*
 * Tops this attribute data with an optional highlight badge and a nullable list of
 * ProductAttributeCategoryVO entries, which nest the detail types.
 */
package com.telvilia.mobile.domain.search.dto.attributeguidedetail

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeDataVO(
        val highlightBadge: BadgeVO?,
        val productAttributeDetails: List<ProductAttributeCategoryVO>?
): VO
