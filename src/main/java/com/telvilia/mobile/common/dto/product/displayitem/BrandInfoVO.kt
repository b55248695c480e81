/*
 * Carries a product's brand display data: rich text, name attributes, logo and help URL strings, a
 * link image and logging data, each nullable with a null default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Equality and copy() span all six fields.
 */
data class BrandInfoVO (
    val brandRichText : List<RichTextItemVO<*>>? = null,
    val brandName : List<TextAttributeVO>? = null,
    val brandLogo : String? = null,
    val helpUrl : String? = null,
    val linkImage : ImageVO? =null,
    val logging : LoggingVO? = null
): Serializable, VO
