/*
 * Describes an animated summary. It holds loading and final rich-text expressions, the line
 * metrics and typing speed, and the expand and collapse state. It also links an optional toggle
 * button, feedback data and a flexbox shown below the summary.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Numeric fields default to zero and the two booleans to false. The three logging fields are Any?,
 * so serializing the object needs their values to be Serializable too.
 */
open class AnimatedAISummaryVO constructor(
    var loadingTextExpression: List<RichTextItemVO<*>>? = null,
    var minLines: Int = 0,
    var lineHeight: Int = 0,
    var lineSpacing: Float = 0f,
    var typingSpeed: Long = 0,
    var flexboxBelowSummary: FlexBoxVO? = null,
    var textExpression: List<RichTextItemVO<*>>? = null,
    var isExpanded: Boolean = false,
    var canCollapse: Boolean = false,
    var style: DynamicViewItemStyleVO? = null,
    var logging: Any? = null,
    var seeMoreButtonLogging: Any? = null,
    var collapseAISummaryLog: Any? = null,
    var seeMoreToggleButton: AISeeMoreToggleButtonVO? = null,
    var feedbackData: AISummaryFeedbackVO? = null
) : Serializable {
}
