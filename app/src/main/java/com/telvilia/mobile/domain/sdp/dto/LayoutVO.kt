/*
 * Nullable layout settings, all defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class LayoutVO(
    val type: String? = null,
    val itemSpacing: Int? = null,
    val fixedTrailing: Boolean? = null
) : VO {
    /**
     * An exact, case-sensitive match, so a null or differently written type gives false.
     */
    fun isHorizontalScroll(): Boolean = type == "HORIZONTAL_SCROLL"
}
