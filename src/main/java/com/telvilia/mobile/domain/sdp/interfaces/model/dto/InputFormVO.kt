/*
 * Describes an input form as a title, a styled message and rows of input columns.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class InputFormVO(
    val title: String?,
    val message: List<TextAttributeVO>?,
    val rows: List<InputRowVO>?
) : VO
