/*
 * Carries the values for one price-and-delivery list item: rich-text lines for price and
 * descriptions, flex boxes for shipping, delivery, cashback and coupon content, selection colors
 * and flags, and optional action, countdown and progress-bar data, all as one immutable value
 * extending BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every property is nullable and defaults to null except selected, which defaults to false, so a
 * caller can pass only the parts it has, or no arguments at all. Being a data class, it gets
 * equals, hashCode and copy over exactly these constructor properties.
 */
data class PriceAndPddListDTO(
    val highlightTab: HighlightTabVO? = null,
    val seeMore: TextButtonVO? = null,
    val snackBarVO: SnackbarVO? = null,
    val disable: Boolean? = null,
    val priceDescription: List<RichTextItemVO<*>>? = null,
    val price: List<RichTextItemVO<*>>? = null,
    val originPriceDescription: List<RichTextItemVO<*>>? = null,
    val discountBenefit: DiscountBenefitDTO? = null,
    val discountBenefitUnderPrice: DiscountBenefitDTO? = null,
    val shippingFeeFlexBox: FlexBoxVO? = null,
    val deliveryInfoFlexBox: FlexBoxVO? = null,
    val deliveryInfoFlexBoxTopMargin: Int? = null,
    val cashbackFlexbox: FlexBoxVO? = null,
    val sduiCashbackFlexbox: UDynamicLayoutVO? = null,
    val couponMetaphor: FlexBoxVO? = null,
    val deliveryInfoMaxLines: Int? = null,
    val selected: Boolean? = false,
    val benefitId: String? = null,
    val priceType: String? = null,
    val pricePolicyInfo: PricePolicyInfo? = null,
    val soldOut: Boolean? = null,
    val isTwoPriceInformationButton: Boolean? = null,
    val discountBenefitTopMargin: Int? = null,
    val discountRateAndAnchorPrice: List<RichTextItemVO<*>>? = null,
    val selectedBackgroundColor: String? = null,
    val action: ActionInfo? = null,
    val countDown: CountDownInfoItemDTO? = null,
    val progressBar: ProgressBarInfo? = null,
    val selectedBorderColor: String? = null,
    val multiMonthCoupon: FlexBoxVO? = null,
): BaseItemDTO()
