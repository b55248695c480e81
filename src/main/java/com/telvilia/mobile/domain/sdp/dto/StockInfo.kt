/*
 * Groups a sold-out flag, stock status text attributes and optional restock details.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * soldOut is nullable despite its false default, so readers must handle null.
 */
data class StockInfo(val soldOut: Boolean? = false,
                     val stockStatus: List<TextAttributeVO>? = null,
                     val restockAlert: RestockInfo? = null) : DTO
