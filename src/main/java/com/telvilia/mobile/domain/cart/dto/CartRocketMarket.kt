/*
 * A header row whose getType always reports ROCKET_MARKET, with optional rocket market data and a
 * padding flag.
 */
package com.telvilia.mobile.domain.cart.dto

class CartRocketMarket(
        val data: CartRocketMarketData? = null,
        val noLastDividerTopPadding: Boolean = false
) : HeaderContent() {
    override fun getType(): HeaderContent.RowType {
        return HeaderContent.RowType.ROCKET_MARKET
    }
}
