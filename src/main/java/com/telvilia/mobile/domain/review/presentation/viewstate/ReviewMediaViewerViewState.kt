/*
 * Holds what the media viewer shows: the review contents, attachment offset and position, bottom
 * buttons, and an optional server-driven filter layout. reset and isAiRankedContent default to
 * false, and filterOptionsSDUI and cateCode2 default to null, so callers must set only the first
 * four.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.foundation.dto.VO

internal data class ReviewMediaViewerViewState(
    val contents: List<ReviewContentVO>,
    val attachmentOffset: Int,
    val position: Int,
    val bottomButtonList: List<ContainerButtonVO>,
    val reset: Boolean = false,
    val filterOptionsSDUI: UDynamicLayoutVO? = null,
    val isAiRankedContent: Boolean = false,
    val cateCode2: Int? = null
) : VO
