/*
 * Flags a total summary that has items selected but a total sale price of zero or less, by
 * throwing AbnormalResponseException.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary

/**
 *  장바구니 total 영역 이상 케이스 Rule
 */
class CartTotalSummaryRule : CartAPIRule<CartTotalSummary> {
    override fun check(data: CartTotalSummary) {
        // A null or zero count skips the check. Count 2 with total 0 throws with description
        // {"selectedItemCount":2, "totalSalePriceValue":0}, while count 0 with total 0 passes.
        val selectedCount = data.selectedItemCount?.takeIf { it > 0 }
        if (selectedCount != null && data.totalSalePriceValue <= 0) {
            throw AbnormalResponseException(
                "root",
                mapOf(
                    DESCRIPTION to "{\"selectedItemCount\":$selectedCount, \"totalSalePriceValue\":${data.totalSalePriceValue}}"
                ),
                mapOf(
                    CART_TOTAL_PRICE to null,
                )
            )
        }
    }

    /* 장바구니 Total Summary API component name */
    companion object {
        const val DESCRIPTION = "description"
        const val CART_TOTAL_PRICE = "cartTotalPrice"
    }
}
