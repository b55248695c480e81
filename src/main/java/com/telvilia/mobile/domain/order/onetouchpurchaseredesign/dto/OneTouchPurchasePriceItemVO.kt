/*
 * Price entry for the purchase data list: title, original and final price texts, a delivery badge
 * and description, discount badges, and detail rows for the payment price and price breakdown.
 * Only the title is non-nullable.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.order.dto.Data

data class OneTouchPurchasePriceItemVO(
    val title:List<TextAttributeVO>,
    val originalPrice:List<TextAttributeVO>?,
    val  deliveryBadge: ImageVO?,
    val finalPrice:List<TextAttributeVO>?,
    val deliveryDescription:List<TextAttributeVO>?,
    val  appliedDiscounts:List<BadgeVO>?,
    val  paymentPrice: List<OneTouchPurchaseDetailsItemVO>?,
    val  priceDetailList:List<OneTouchPurchaseDetailsItemVO>?
): Data()
