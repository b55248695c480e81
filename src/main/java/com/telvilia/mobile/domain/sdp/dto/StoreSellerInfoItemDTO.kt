/*
 * Groups a seller's name, logo, review, region and follow data into one BaseItemDTO. Each part is
 * optional and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

data class StoreSellerInfoItemDTO(
        val sellerName : TextButtonInfo? = null,
        val storeLogoV2 : ImageButtonInfo? = null,
        val sellerReviewInfo : SellerReviewInfo? = null,
        val sellerRegionInfo : SellerRegionInfo? = null,
        val followInfo : StoreFollowInfo? = null): BaseItemDTO()
