package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.widget.ImageVO

/**
 * 성급, 소상공인, 도매가능여부, 리뷰정보, 브랜드샵 진입, 패션브랜드샵 진입 등의 특수 information 처리를 위한 ItemDTO
 */
data class ProductBadgesItemDTO(
    val topBadges: List<TopBadge>? = null,
    var wholeSaleBadge: WholeSaleBadge? = null,
    var review: ReviewInfo? = null,
    val brandShopInfo: TextButtonInfo? = null,
    val fashionBrandShopInfo: FashionBrandShopInfo? = null,
    val carrierBadges: List<ImageVO>? = null
) : BaseItemDTO()
