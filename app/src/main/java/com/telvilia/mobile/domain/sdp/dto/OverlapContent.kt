/*
 * Value object with an optional overlap size and rounded images, both defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class OverlapContent(
    val overlapSize: Int? = null,
    val images: List<RoundedImageVO>? = null
) : VO
