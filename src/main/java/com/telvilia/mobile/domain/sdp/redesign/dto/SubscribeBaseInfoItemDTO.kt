/*
 * Holds the optional sections of a subscription item, all defaulting to null; only quantityPicker
 * can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class SubscribeBaseInfoItemDTO(
        val itemBasicInfo: ItemBasicInfo? = null,
        val priceInfo: PriceInfo? = null,
        val subscribeBenefit: TextButtonInfo? = null,
        val deliveryInfo: ItemDeliveryInfo? = null,
        var quantityPicker: ItemQuantityInfo? = null
): BaseItemDTO()
