/*
 * Holds one purchase disclaimer line as a nullable list of text attributes.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class CheckoutPurchaseDisclaimerItemVO(
    val text: List<TextAttributeVO>?,
) : Data()
