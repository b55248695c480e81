/*
 * Immutable record of one item's display and pricing data, with all fifteen fields required and
 * non-null, so every construction must supply each value.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Each price appears both as an Int and as a String, and nothing here keeps the two consistent;
 * deliveryIcon is typed Any.
 */
data class GoodsMarkMessage(
    val appUri: String,
    val deliveryIcon: Any,
    val discountRate: Int,
    val imageUrl: String,
    val itemId: Long,
    val originalPrice: Int,
    val originalPriceStr: String,
    val productId: Long,
    val productType: String,
    val salePrice: Int,
    val salePriceStr: String,
    val soldOut: Boolean,
    val title: String,
    val valid: Boolean,
    val vendorItemId: Long
) : DTO
