/*
 * Groups the parts of a checkout delivery address block. Each text line is a list of text
 * attributes, kept beside an edit link, a phone tooltip and a delivery tag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@SubData(type = "SUB_CHECKOUT_ADDRESS_INFO")
data class SubCheckoutAddressInfo(
    val deliveryTitle : List<TextAttributeVO>? = null,
    val deliveryAddress : List<TextAttributeVO>? = null,
    val deliveryPhone : List<TextAttributeVO>? = null,
    val deliveryAddressDescription : List<TextAttributeVO>? = null,
    val editButton : DescriptionLink? = null,
    val phoneNumberTooltip: CheckoutTooltipVO? = null,
    val deliveryType : String? = null,
    val deliveryTag : DeliveryTagVO? = null

) : CheckoutSubData(), VO
