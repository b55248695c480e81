/*
 * Immutable, serializable guide content: styled text parts, one TextLoggingVO button and an image
 * held as a string; all may be null.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FindingVehicleResultGuideVO(
    val text: List<TextAttributeVO>?,
    val button: TextLoggingVO?,
    val image: String?
) : VO, Serializable
