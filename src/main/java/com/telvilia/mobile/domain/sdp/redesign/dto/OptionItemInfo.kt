/*
 * Bundles the item, price, subscription price, delivery, stock and delivery-date details of one
 * option row.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class OptionItemInfo(
    val itemBasicInfo: ItemBasicInfo? = null,
    val priceInfo: PriceInfo? = null,
    val subscribePriceInfo: PriceInfo? = null,
    val deliveryInfo: ItemDeliveryInfo? = null,
    val stockInfo: StockInfo? = null,
    val selected: Boolean? = false,
    val deliveryDateOption: DeliveryDateOptionInfo? = null,
    val action: ActionInfo? = null
): DTO
