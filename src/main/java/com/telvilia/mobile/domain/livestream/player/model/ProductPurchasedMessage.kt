/*
 * Carries one purchase event: the viewer name, product details, discount rate, batch id and total
 * order count, with every field nullable.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProductPurchasedMessage(
    val viewerName: String?,
    val discountRate: Int?,
    val productTitle: String?,
    val productImageUrl: String?,
    val vendorItemId: Long?,
    val batchId: Long?,
    val totalOrderCount: Int?
) : DTO
