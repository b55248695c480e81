/*
 * Holds a background's optional color, image, logging and scheme URI, plus a color-with-image
 * flag.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default: the nullable ones are null and colorWithImage is false.
 */
data class BackgroundVO(
    val color: String? = null,
    val image: ImageVO? = null,
    val logging: LoggingVO? = null,
    val schemeUri: String? = null,
    val colorWithImage: Boolean = false,
) : VO
