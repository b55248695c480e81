/*
 * Bundles one product entry for the live-stream player: optional clip media, ids, styled text for
 * title, description and prices, status flags and rating. Equality and copy cover every field, so
 * entries that differ only in index or signature are unequal.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Only the two benefit fields and pricingDiscountBadgeInfo default to null; every other field,
 * nullable ratingInfo included, must be passed explicitly.
 */
data class ClipVO(
    val clipInfo: ClipInfo?,
    val dataType: String?,
    val viewType: String?,
    val vendorItemId: Long,
    val productId: Long,
    val itemId: Long,
    val productType: String?,
    val title: List<TextStyle>?,
    val desc: List<TextStyle>?,
    val imageUrl: String?,
    val deliveryIcon: DeliveryIcon?,
    val originalPrice: List<TextStyle>?,
    val salePrice: List<TextStyle>?,
    val discountRate: List<TextStyle>?,
    val isSoldOut: Boolean,
    val isValid: Boolean,
    val appUri: String?,
    val status: String?,
    val index: Int,
    val isTopExplaining: Boolean,
    val isPreOrder: Boolean,
    val requestExplainStatus: Boolean,
    val signature: String,
    val instantBenefitStr: Any? = null,
    val downloadableBenefitStr: Any? = null,
    val pricingDiscountBadgeInfo: FlexBoxVO? = null,
    val ratingInfo: RatingVO?
) : DTO
