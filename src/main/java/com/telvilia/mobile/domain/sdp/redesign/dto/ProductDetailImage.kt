/*
 * Immutable image description holding a pixel size, an optional URL and tint color, and an alpha
 * that defaults to 1f, while the size defaults to zero.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetailImage(
        val width: Int = 0,
        val height: Int = 0,
        val url: String? = null,
        val tintColor: String? = null,
        val alpha: Float = 1f
) : DTO
