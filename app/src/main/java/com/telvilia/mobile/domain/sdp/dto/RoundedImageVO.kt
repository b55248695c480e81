/*
 * Holds an image URL with its pixel size, border colour and width, and corner radius; most fields
 * default to zero or null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.VO

data class RoundedImageVO(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val borderColor: String? = null,
    val borderWidth: Int? = 0,
    val cornerRadius: Int? = 0

): VO
