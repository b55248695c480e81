/*
 * Describes one previewed cart item with its image URL, quantity and prices in raw, currency and
 * standard money forms, while identity rests only on the two item ids.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.i18n.CurrencyVO
import com.telvilia.mobile.foundation.dto.VO

data class CartPreviewItemVO(
        val url: String? = null,
        val quantity: Int = 0,
        val quantityText: String? = "",
        val cartItemId: Long? = null,
        val vendorItemId: Long? = null,
        val totalFinalPrice: Long = 0,
        val i18nTotalFinalPrice: CurrencyVO? = null,
        val totalFinalPriceStd: CouMoneyVO? = null,
        val salePrice: Long = 0,
        val i18nSalePrice: CurrencyVO? = null,
        val salePriceStd: CouMoneyVO? = null
) : VO {
    /**
     * URL, quantity and prices are ignored, so two previews with equal cartItemId and vendorItemId
     * are equal even if their prices differ; two previews with both ids null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CartPreviewItemVO -> cartItemId == other.cartItemId && vendorItemId == other.vendorItemId
            else -> false
        }
    }

    /**
     * Only the two ids are hashed, matching equals; a null id counts as 0, so (null, 5) gives 31 *
     * 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = cartItemId.hashCode()
        result = 31 * result + vendorItemId.hashCode()
        return result
    }
}
