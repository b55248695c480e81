/*
 * Holds one credit card entry shown at checkout, as a data class tagged with the
 * SUB_CHECKOUT_CREDIT_CARD_INFO type string and extending CheckoutSubData. Every field is
 * nullable, so any part of the entry may be absent.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default value, so each one must be passed when constructing, even if only as
 * null.
 */
@SubData(type = "SUB_CHECKOUT_CREDIT_CARD_INFO")
data class SubTemplateCheckoutCreditCardInfoVO(
    val title: List<TextAttributeVO>?,
    val titleImageList: List<RichTextItemVO<*>>?,
    val errorIcon: ImageVO?,
    val subTitle: List<TextAttributeVO>?,
    val editButton: DescriptionLink?,
    val payType: String?,
    val selected: Boolean?,
    val enabled: Boolean?
) : CheckoutSubData(), VO
