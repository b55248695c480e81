/*
 * Checkout data grouping several item infos under a styled section title.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both lists default to null, so either can be omitted when it is built.
 */
@SubData(type = "CHECKOUT_MULTIPLE_ITEM_INFO")
data class CheckoutMultipleItemInfo(val sectionTitle: List<TextAttributeVO>? = null,
                                    val items: List<CheckoutItemInfo>? = null) : Data(), VO
