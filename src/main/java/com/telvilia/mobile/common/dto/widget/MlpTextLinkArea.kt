/*
 * Holds the styled text items, the action to run and the logging data for a text link, and any of
 * these fields may be null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpTextLinkArea(
    val textExpression: List<RichTextItemVO<*>>? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null,
    val location: List<Int>? = null
) : VO
