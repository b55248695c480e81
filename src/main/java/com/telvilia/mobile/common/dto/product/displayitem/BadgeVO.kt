/*
 * Serializable badge with text, prefix, postfix, styling, image and logging data, where every
 * field has a default so any subset can be given.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field is a val, so an instance does not change after construction; size defaults to 0f and
 * the booleans to false.
 */
data class BadgeVO(
    val id: String? = null,
    val backgroundType: String? = null,
    val text: String? = null,
    val prefix: String? = null,
    val postfix: String? = null,
    val type: String? = null,
    val url: String? = null,
    val color: String? = null,
    val doAnimate: Boolean = false,
    val size: Float = 0f,
    val bold: Boolean = false,
    val image: ImageVO? = null,
    val attributedText: List<TextAttributeVO>? = null,
    val backgroundColor: String? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
