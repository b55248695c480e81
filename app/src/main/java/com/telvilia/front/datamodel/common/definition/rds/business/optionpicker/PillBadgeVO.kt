/*
 * Holds a pill badge's content: rich-text pieces, a border color kept as a string, an action and
 * untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.business.optionpicker

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * All four properties are mutable and default to null, so readers must handle a missing value for
 * each.
 */
open class PillBadgeVO(
    var textExpression: List<RichTextItemVO<*>>? = null,
    var borderColor: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
