/*
 * Holds one text tab item's display data: plain or rich text, optional start and end images,
 * selection state, an action and logging data.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Every property has a default, so the class can be built empty and filled later.
 */
open class DefaultTextTabItemDataVO(
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var startImage: String? = null,
    var endImage: String? = null,
    var isSelected: Boolean = false,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
) : Serializable
