/*
 * Collects a seller's name label, name, store, badge, review, region and detail data as one
 * BaseItemDTO, the item type of SellerInfoEntity.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * All seven properties default to null, so any of them can be omitted.
 */
data class SellerInfoItemDTO(
    val sellerNameLabel : List<TextAttributeVO>? = null,
    val sellerName: TextButtonInfo? = null,
    val sellerStore : TextButtonInfo? = null,
    val sellerBadge : ProductDetailImage? = null,
    val sellerReviewInfo: SellerReviewInfo? = null,
    val sellerRegionInfo: SellerRegionInfo? = null,
    val sellerDetailInfo: SellerDetailInfo? = null
) : BaseItemDTO()
