/*
 * Holds display data for a message box widget: start and end icons with tint colors, styled text,
 * bullet list text, background color, link, logging and click info. Every property is optional and
 * defaults to null, except hideStartIcon, which defaults to false. Implementing Serializable lets
 * instances be serialized as a whole.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

import unnamed.BulletListVO

/**
 * Each use of this class gets a deprecation warning, and ReplaceWith lets the IDE offer the named
 * type instead.
 */
@Deprecated(
    message = "This is not official data model",
    replaceWith = ReplaceWith("com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO")
)
/**
 * As a data class, equals, hashCode, copy and toString use all sixteen constructor properties.
 */
data class MessageBoxVO(
    val rdsComponent: RdsComponentVO? = null,
    val iconType: String? = null,
    val startIconType: String? = null,
    val startIcon: ImageVO? = null,
    val hideStartIcon: Boolean? = false,
    val startIconTintColor: String? = null,
    val text: List<TextAttributeVO>? = null,
    val endIcon: ImageVO? = null,
    val endIconTintColor: String? = null,
    val backgroundColor: String? = null,
    val link: String? = null,
    val logging: LoggingVO? = null,
    val businessType: String? = null,
    val startSpannableIcon: ImageVO? = null,
    val bulletListText: List<BulletListVO>? = null,
    val clickableInfo: ClickableInfo? = null
) : VO, Serializable
