/*
 * Optional animation settings; each field is nullable, defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class KeyHighlightAnimationVO(
    val type: String? = null,
    val delayMs: Long? = null,
    val durationMs: Long? = null
) : VO
