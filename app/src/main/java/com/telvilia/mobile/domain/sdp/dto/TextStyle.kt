/*
 * Holds an optional text color and a bold flag, off by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class TextStyle(
    val color: String? = null,
    val bold: Boolean = false
) : VO
