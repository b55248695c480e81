/*
 * Tooltip content: a nullable list of styled text plus a required direction string.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutRDSToolTips(
    val message: List<TextAttributeVO>?,
    val direction: String
): VO
