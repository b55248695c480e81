/*
 * Groups a product's review, favorite text attributes and store badge into one item.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * Only review is var; favoriteInfo and storeBadge are fixed after construction.
 */
data class StoreProductBadgesItemDTO(
    var review : ReviewInfo? = null,
    val favoriteInfo: List<TextAttributeVO>? = null,
    val storeBadge : TagVO? = null,
) : BaseItemDTO()
