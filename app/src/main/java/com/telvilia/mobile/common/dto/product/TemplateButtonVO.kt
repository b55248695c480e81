/*
 * Holds a button's rich-text label items and the action it triggers; both default to null, so
 * either may be left out when it is built.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class TemplateButtonVO(
        val textExpression: List<RichTextItemVO<*>>? = null,
        val action: ActionVO<*>? = null
): VO
