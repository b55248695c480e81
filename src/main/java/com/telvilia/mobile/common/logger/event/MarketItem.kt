/*
 * Carries one product line for market events and renders it as text for the log lines. The four cp
 * fields are optional and mutable, so they can be filled in after the item is built.
 */
package com.telvilia.mobile.common.logger.event

data class MarketItem(
    val productId: String,
    val itemId: String,
    val name: String,
    val brand: String,
    val price: Double,
    val quantity: Long,
    var cpBusiness: String? = null,
    var cpUnitName1: String? = null,
    var cpUnitName2: String? = null,
    var cpCategoryIds: String? = null
) {
    fun toLogString(): String {
        // mutableMapOf keeps insertion order, so keys print as productId, itemId, name, brand,
        // price, quantity, followed by any cp fields that are set. Note that "brand" is a literal
        // key, not Param.BRAND_NAME.
        val params = mutableMapOf(
            MarketEvent.Param.PRODUCT_ID to productId,
            MarketEvent.Param.ITEM_ID to itemId,
            MarketEvent.Param.NAME to name,
            "brand" to brand,
            MarketEvent.Param.PRICE to price,
            MarketEvent.Param.QUANTITY to quantity
        )
        // Null cp fields are left out entirely rather than printed as null.
        cpBusiness?.also { params.put(MarketEvent.Param.CP_BUSINESS, it) }
        cpUnitName1?.also { params.put(MarketEvent.Param.CP_UNITNAME1, it) }
        cpUnitName2?.also { params.put(MarketEvent.Param.CP_UNITNAME2, it) }
        cpCategoryIds?.also { params.put(MarketEvent.Param.CP_CATEGORYIDS, it) }
        return params.toString()
    }
}
