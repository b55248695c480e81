/*
 * Describes one guided search item: an optional image, text, logging value and an action of any
 * payload type, each defaulting to null.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class HorizontalVisualGuidedSearchItemVO(
    val image: ImageVO? = null,
    val text: RdsTextViewVO? = null,
    val logging: LoggingVO? = null,
    val action: ActionVO<*>? = null,
) : VO
