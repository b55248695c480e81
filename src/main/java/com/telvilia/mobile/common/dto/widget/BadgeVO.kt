/*
 * Describes a badge to draw: side icons, styled text, colors, a link, style, position and logging
 * data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property has a default, so BadgeVO() gives type "TAG", isFontScale false and null for
 * everything else; only text and type are var and can be reassigned later.
 */
data class BadgeVO(
    val rdsComponent: RdsComponentVO? = null,
    val leftIcon: ImageVO? = null,
    val rightIcon: ImageVO? = null,
    var text: List<TextAttributeVO>? = null,
    val link: String? = null,
    val borderColor: String? = null,
    val backgroundColor: String? = null,
    var type: String = "TAG",
    val logging: LoggingVO? = null,
    val style: StyleVO? = null,
    val position: String? = null,
    val isFontScale: Boolean = false,
) : Serializable, VO
