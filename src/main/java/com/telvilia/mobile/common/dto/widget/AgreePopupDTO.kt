/*
 * Carries an agree popup's styled title text parts and its confirm button, both nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class AgreePopupDTO(
    val title: List<TextAttributeVO>?,
    val confirmButton: TextLoggingVO?
) : DTO
