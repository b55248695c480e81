/*
 * Bundles a product's option groups with its vendor items.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

/**
 * applySdpHandlerBar defaults to false but can still be passed null, and vendorItems may be null
 * too.
 */
data class PidOptionDto(
    val productId: String,
    val selectedVendorItemId: String,
    val winnerVendorItemId: String,
    val applySdpHandlerBar: Boolean? = false,
    val productOptions: List<ProductOptions>,
    val vendorItems: List<Product>?
) : DTO
