/*
 * Holds the data for a text button: optional start and end icons, each with its own tint color
 * string, plus a list of text attributes, a link string and logging data.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property defaults to null, so a caller can set any subset by name; the annotation names
 * TextButtonVO as the replacement type.
 */
@Deprecated("This is not official data model", ReplaceWith("com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO"))
data class RdsTextButtonVO(
    val rdsComponent: RdsComponentVO? = null,
    val startIcon: ImageVO? = null,
    val startIconTintColor: String? = null,
    val text: List<TextAttributeVO>? = null,
    val endIcon: ImageVO? = null,
    val endIconTintColor: String? = null,
    val link: String? = null,
    val logging: LoggingVO? = null
) : VO, Serializable
