/*
 * Serializable holder of an info icon URL, styled pbi and badge text lists, and position and count
 * strings, plus a mutable isVisible flag that defaults to false.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PbiVO(
    val pbiInfoIconUrl: String? = null,
    val pbiText: List<TextAttributeVO>? = null,
    val badgeText: List<TextAttributeVO>? = null,
    val position: String? = null,
    val pbiCount: String? = null,
    var isVisible: Boolean = false
) : Serializable, VO
