/*
 * A rich-text item whose data is a list of other rich-text items, so items can nest; adds
 * alignment, baseline offset, action, logging and a font-padding flag.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.action.ActionVO

import java.io.Serializable

open class CompositeRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var isRemoveFontPadding: Boolean = false,
    type: String? = null,
    data: List<RichTextItemVO<*>>? = null,
    id: String? = null
) : RichTextItemVO<List<RichTextItemVO<*>>>(type, data, id), Serializable
