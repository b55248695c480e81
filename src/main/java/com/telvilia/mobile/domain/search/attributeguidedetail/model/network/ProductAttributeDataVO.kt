/*
 * Top-level network payload: an optional highlight badge plus a nullable list of guide pages.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.model.network

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeDataVO(
    val highlightBadge: BadgeVO?,
    val productAttributeDetails: List<ProductAttributeCategoryVO>?
) : VO
