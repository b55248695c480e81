/*
 * Describes a badge built from rich-text items, with a background colour, padding and an optional
 * action, in a mutable, serializable form.
 */
package com.telvilia.front.datamodel.common.definition.rds.parts

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * minHeight is a Float that defaults to -1F when no height is supplied.
 */
open class FlagBadgeVO(
    var textExpression: List<RichTextItemVO<*>>? = null,
    var backgroundColor: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var padding: PaddingVO? = null,
    var minHeight: Float = -1F
) : Serializable
