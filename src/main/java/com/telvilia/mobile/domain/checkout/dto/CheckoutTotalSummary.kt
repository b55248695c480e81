/*
 * Holds the checkout total summary as nullable lists of text attributes for the title, price and
 * payment method, plus a list of tags.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so the class can be built with no arguments and any part may be
 * absent.
 */
@SubData(type = "CHECKOUT_TOTAL_SUMMARY")
data class CheckoutTotalSummary(
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val paymentMethod: List<TextAttributeVO>? = null,
    val tags: List<CheckoutTagVO>? = null
): Data(), VO
