/*
 * Holds the display data for one item's price summary in a one-click checkout as a Data subtype:
 * text attribute lists for the title and prices, badges, payment and price detail rows, gift
 * wrapping, quantity picker and authenticity layout. Delivery badge and authenticity each appear
 * twice, once as a server-driven widget or layout and once as a fixed widget type.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO

/**
 * The annotation tags this class with its type key. Every property is nullable, so readers must
 * handle missing sections, and finalPriceSuffix alone is a var that can be reassigned after
 * construction.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_SUMMARY")
data class OneTouchPurchasePriceItemVO(
    val title: List<TextAttributeVO>?,
    val originalPrice: List<TextAttributeVO>?,
    val sduiDeliveryBadge: UWidgetVO?,
    val deliveryBadge: ImageVO?,
    val finalPrice: List<TextAttributeVO>?,   // 최종 판매 가격
    val deliveryDescription: List<TextAttributeVO>?,
    val appliedDiscounts: List<BadgeVO>?,
    val hideTopBorder: Boolean?,
    val paymentPrice: List<OneTouchPurchaseDetailsItemVO>?,
    val priceDetailList: List<OneTouchPurchaseDetailsItemVO>?,
    var finalPriceSuffix: List<TextAttributeVO>?,
    val giftWrappingOption: GiftWrappingOptionVO?,
    val quantityPicker: ItemQuantityInfoDTO?,
    val authenticity: FlexBoxVO?,
    val sduiAuthenticity: UDynamicLayoutVO?,
    val cashbackBadge: BadgeVO?,
): Data()
