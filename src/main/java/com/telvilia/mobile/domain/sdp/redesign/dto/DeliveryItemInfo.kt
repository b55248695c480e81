/*
 * Holds the delivery section data for a product detail screen: delivery badges, dates, fees, info
 * icons, cutoff details, pre-order and return-fee blocks, a message box, a countdown and logging
 * data. Every field is nullable and defaults to null, so an instance can be built with any subset
 * of parts, and readers must null-check each part before using it.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.common.model.enums.DisplayCutoffType
import com.telvilia.mobile.foundation.dto.DTO

/**
 * As a data class it gets value equality and copy(). messageBox is the only var, so it alone can
 * be reassigned on an existing instance; changing any other field needs copy().
 */
data class DeliveryItemInfo(
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryBadgePlus: ProductDetailImage? = null,
    val deliveryBadgeLabel: List<TextAttributeVO>? = null,
    val deliveryDate: List<TextAttributeVO>? = null,
    val deliveryComments: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null,
    val infoIcon: ImageButtonInfo? = null,
    val secondInfoIcon: ImageButtonInfo? = null,
    val clickLink: TextButtonInfo? = null,
    val cutoffTime: List<TextAttributeVO>? = null,
    val domesticDeliveryCompany: List<TextAttributeVO>? = null, // 국내배송
    val deliveryCompany: List<TextAttributeVO>? = null, // 배송사
    val productBenefit: SdpWowBenefit? = null,
    val deliveryDateTagImage: SdpResourceVO? = null, // 날짜 이미지
    val deliveryBenefitList: List<HeaderEntryVO>? = null,
    val cutoffDateInfo: List<TextAttributeVO>? = null,
    val preOrder: DeliveryPreOrder? = null,
    val returnFee: DeliveryReturnFee? = null,
    var messageBox: MessageBoxVO? = null,
    val displayCutoffType: DisplayCutoffType? = null,
    val countDown: CountDownInfo? = null,
    val logging: LoggingVO? = null,
): DTO
