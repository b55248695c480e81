/*
 * Checkout button content made of styled text segments and an optional right icon; both are
 * nullable and have no defaults.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class WowCcidDiscountButton(
    val text: List<TextAttributeVO>?,
    val rightIcon: ImageVO?
) : Data(), VO
