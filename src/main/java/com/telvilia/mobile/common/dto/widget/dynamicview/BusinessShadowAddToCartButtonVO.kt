/*
 * Describes a shadow add-to-cart button with rich text for the normal and disabled states, an
 * action, and untyped logging data.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, and only logging is mutable.
 */
data class BusinessShadowAddToCartButtonVO(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val disableTextExpression: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    var logging: Any? = null) : VO
