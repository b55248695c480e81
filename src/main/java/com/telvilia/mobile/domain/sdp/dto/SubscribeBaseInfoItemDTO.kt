/*
 * Bundles item, price, benefit, delivery and quantity-picker data in one BaseItemDTO. Only
 * quantityPicker can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.dto

data class SubscribeBaseInfoItemDTO (
        val itemBasicInfo: ItemBasicInfo? = null,
        val priceInfo: PriceInfo? = null,
        val subscribeBenefit : TextButtonInfo? = null,
        val deliveryInfo: ItemDeliveryInfo? = null,
        var quantityPicker: ItemQuantityInfo? = null): BaseItemDTO()
