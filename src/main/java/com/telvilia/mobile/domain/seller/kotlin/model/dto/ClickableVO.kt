/*
 * Immutable, serializable model for a selectable text item, with a selected flag that defaults to
 * false and optional logging and style data.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ClickableVO(
    val text: String = "",
    val isSelected: Boolean = false,
    val logging: LoggingVO? = null,
    val style: StyleVO? = null
): Serializable, VO {
}
