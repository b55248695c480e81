/*
 * Carries add-to-cart details as nullable fields, so any subset, even none, can be constructed.
 */
package com.telvilia.mobile.domain.mlp.dto.action

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * price and totalPrice are stored separately; nothing here derives one from the other.
 */
data class AddToCartInfoVO(
        val productId: String? = null,
        val itemId: String? = null,
        val vendorItemId: String? = null,
        val addToCartInfo: ListAddToCartVO ? = null,
        val commonPopupPageUrl: String? = null,
        val addToCartInfoButtonType: String? = null,
        val source: String ? = null,
        val price: Double? = null,
        val totalPrice: Double ? = null,
        val categoryId: String ? = null
) : VO
