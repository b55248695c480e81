/*
 * Holds the checkout pay-info summary payload: display texts, icons, a popup, cashback parts and a
 * final price. Every property is nullable and defaults to null, so any subset can be supplied.
 * Most texts are lists of TextAttributeVO segments rather than plain strings.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Tagged with the type string CHECKOUT_PAYINFO_SUMMARY_V3 and extends CheckoutSubData. titleName
 * is the only var, so it alone can be reassigned after construction.
 */
@SubData(type = "CHECKOUT_PAYINFO_SUMMARY_V3")
class CheckoutPayInfoSummaryV3(
    var titleName: List<TextAttributeVO>? = null,
    val icon: ImageVO? = null,
    val rdsPopup: PopupTemplateVO? = null,
    val value: List<TextAttributeVO>? = null,
    val cashbackValue: List<TextAttributeVO>? = null,
    val cashbackIcon: String? = null,
    val cashBackInfo: CheckoutCashBackInfo? = null,
    val priceDescription: List<TextAttributeVO>? = null,
    val settlementDate: List<TextAttributeVO>? = null,
    val todayPaymentTitle: List<TextAttributeVO>? = null,
    val todayPaymentValue: List<TextAttributeVO>? = null,
    val overseasSettlementMsg: List<TextAttributeVO>? = null,
    val preImage: CheckoutImageInfo? = null,
    val logoText: List<TextAttributeVO>? = null,
    val finalPrice: CheckoutPayinfoSummaryFinalPrice? = null,
    val valuePrefixIcon: ImageVO? = null
) : CheckoutSubData(), VO
