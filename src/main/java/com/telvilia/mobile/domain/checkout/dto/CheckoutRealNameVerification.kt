/*
 * Carries a checkout real-name verification block: title and description text runs, a verify
 * button and a border colour string, all nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

@SubData(type = "CHECKOUT_REAL_NAME_VERIFICATION")
data class CheckoutRealNameVerification(
    val title: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val verifyBtn: CheckoutCommonButton?,
    val borderColor: String?
) : Data()
