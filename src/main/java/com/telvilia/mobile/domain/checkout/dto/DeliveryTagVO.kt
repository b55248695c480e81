/*
 * Holds a tag's type, text and icon; each may be null but must be passed, and it is not
 * Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class DeliveryTagVO(
    val type: String?,
    val text: List<TextAttributeVO>?,
    val icon: ImageVO?
) : VO
