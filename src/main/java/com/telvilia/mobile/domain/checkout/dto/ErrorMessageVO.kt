/*
 * Pairs error text built from text attributes with a start icon; both must be passed explicitly.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ErrorMessageVO(
    val text: List<TextAttributeVO>?,
    val startIcon: ImageVO?

): VO
