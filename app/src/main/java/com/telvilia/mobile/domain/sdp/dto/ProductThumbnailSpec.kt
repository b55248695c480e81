/*
 * Carries an optional thumbnail width-to-height ratio, kept as text, and a style.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

data class ProductThumbnailSpec(
    val widthHeightRatio: String?,
    val style: StyleVO?
) : DTO
