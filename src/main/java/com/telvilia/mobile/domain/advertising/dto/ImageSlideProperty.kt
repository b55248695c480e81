/*
 * Value object carrying an optional sub-style string; its empty body adds no members.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class ImageSlideProperty(
    val subStyle: String? = null
): VO {
}
