package com.telvilia.mobile.common.dto.badge

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * DTO Class of business double flag badge
 *
 * @param firstTextExpression First text expression
 * @param secondTextExpression Second text expression
 * @param secondTextEndImage Image that displays at the end of second text expression
 * @param padding Padding
 * @param backgroundColor Background color
 * @param logging Logging data
 * @param action Action data
 */
data class BusinessDoubleFlagBadgeVO(
    val firstTextExpression: List<RichTextItemVO<*>>? = null,
    val secondTextExpression: List<RichTextItemVO<*>>? = null,
    val secondTextEndImage: ImageVO? = null,
    val padding: PaddingVO? = null,
    val backgroundColor: String? = null,
    val logging: LoggingVO? = null,
    val action: ActionVO<*>? = null
): VO
