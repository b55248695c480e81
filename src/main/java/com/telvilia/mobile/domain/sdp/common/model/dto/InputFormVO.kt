/*
 * Form model made of a title, a TextAttributeVO message list and InputRowVO rows, each holding
 * InputColumnVO columns.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class InputFormVO (
   val title: String?,
   val message: List<TextAttributeVO>?,
   val rows: List<InputRowVO>?
) : VO
