/*
 * Holds an image button's display data, such as image, start and end icons, rich text, shadow,
 * style, action and logging, each nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.interfaces.entity

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only selected is mutable and it defaults to false; because it is a constructor property,
 * changing it changes equals and hashCode.
 */
data class ImageButtonUIVO(
    val image: ImageVO? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    val textExpression: List<RichTextItemVO<*>>? = null,
    val startIcon: ImageVO? = null,
    val endIcon: ImageVO? = null,
    val shadow: ShadowVO? = null,
    val style: StyleVO? = null,
    var selected: Boolean? = false
) : VO
