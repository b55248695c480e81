/*
 * Holds an optional short checkout address tip made of rich text segments and an optional icon
 * beside them.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutAddressBriefTipsVO(
    val text: List<TextAttributeVO>? = null,
    val leftIcon: ImageVO? = null
) : VO
