/*
 * Immutable holder of styled text with an optional prefix, postfix and colors; every field has a
 * default.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class ColdStartBadgeVO(
    val text: String? = null,
    val size: Float = 0F,
    val bold: Boolean = false,
    val prefix: String? = null,
    val postfix: String? = null,
    val color: String? = null,
    val backgroundColor: String? = null
) : VO
