/*
 * Carries the data for an option table's add-to-cart control: item, product and vendor item IDs, a
 * message, button type, icon URL and logging.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property defaults to null, and Serializable lets it be written as a field of the
 * Serializable OptionTableEntity.
 */
data class OptionTableAddToCartInfoVO(
        val itemId: String? = null,
        val productId: String? = null,
        val vendorItemId: String? = null,
        val addToCartMessage: String? = null,
        val buttonType: String? = null,
        val iconUrl: String? = null,
        val logging: LoggingVO? = null
) : VO, Serializable
