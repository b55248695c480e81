/*
 * Pairs a nullable product section with a flag saying whether that section was removed.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class ProductDeleteInfo(
    val productSection: ProductSection?,
    val isSectionRemoved: Boolean
) : VO
