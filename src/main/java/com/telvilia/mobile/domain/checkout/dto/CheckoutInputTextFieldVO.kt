/*
 * Describes a checkout text input: colours, hint, placeholder and current value as text
 * attributes, an enabled flag, and a pattern string.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Java serialization of an instance also needs each non-null property's runtime type, such as
 * TextAttributeVO, to be serializable; enabled defaults to true, not null.
 */
data class CheckoutInputTextFieldVO(
    val selectedColor: String? = null,
    val highlightColor: String? = null,
    val hintLabelText: List<TextAttributeVO>? = null,
    val placeholder: List<TextAttributeVO>? = null,
    val value: List<TextAttributeVO>? = null,
    val enabled: Boolean? = true,
    val regex: String? = null
) : VO, Serializable
