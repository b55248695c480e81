/*
 * Carries an image's size, optional URL, tint and opacity; sizes default to 0 and alpha to 1.0.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetailImage(
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = null,
    val tintColor: String? = null,
    val alpha: Float = 1.0f
) : DTO
