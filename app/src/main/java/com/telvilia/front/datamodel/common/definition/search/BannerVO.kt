/*
 * Describes a banner as serializable data: border colour, plain or rich text, an optional end
 * button and an action.
 */
package com.telvilia.front.datamodel.common.definition.search

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Java serialization needs the runtime object held in logging to be serializable too.
 */
open class BannerVO(
    var borderColor: String? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var endButton: DynamicComponentItemVO<*>? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null
): Serializable {
}
