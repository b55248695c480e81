/*
 * Holds the identifiers, quantity, grouping keys and text-attribute lists for one item, and
 * exposes its vendor item id through UnionVO.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CartReminderBundleItemVO(
        val vendorItemId: Long?,
        val quantity: Long?,
        val itemId: Long?,
        val productId: Long?,
        val relationKey: String?,
        val group: String?,
        val unitInfo: List<TextAttributeVO>?,
        val price: List<TextAttributeVO>?,
        val unitPrice: List<TextAttributeVO>?,
        val note: List<TextAttributeVO>?,
        val cartItemId: Long?
) : VO, UnionVO {
    /**
     * This has no backing field: it reads vendorItemId on every access, so vendorId is null
     * exactly when vendorItemId is null.
     */
    override val vendorId get() = vendorItemId
}
