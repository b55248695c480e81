/*
 * Optional rich-text items, action and logging data, each null by default, in a Serializable VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Star projections accept items and actions of any type argument.
 */
data class EnhancedRichTextVO(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
