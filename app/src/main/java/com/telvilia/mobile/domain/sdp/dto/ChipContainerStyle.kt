/*
 * Optional minimum and maximum width and minimum height for a chip container.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class ChipContainerStyle (
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val minHeight: Int? = null
) : VO
