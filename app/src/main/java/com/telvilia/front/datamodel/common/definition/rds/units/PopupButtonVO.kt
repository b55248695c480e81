/*
 * Describes one popup button: plain text or a rich-text list, a style string, an action and
 * logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

open class PopupButtonVO(
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var style: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
