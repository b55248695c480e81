/*
 * Describes a coupon graphic as an optional component, plain text and a rich-text list, three
 * colors, and an action with logging, plus a font-scale flag.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Colors are kept as raw strings with no parsing here, and text and textExpression may both be
 * set; isFontScale is the only non-nullable field and defaults to false.
 */
open class RdsCouponGraphicVO(
    var component: ComponentVO? = null,
    var text: String? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var endShapeColor: String? = null,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var isFontScale: Boolean = false
) : Serializable
