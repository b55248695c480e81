/*
 * Holds a review summary as rich-text segments with a separate ellipsized variant, plus an
 * optional action and style; every field defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ReviewSummaryInfo (
        val contents: List<RichTextItemVO<*>>? = null,
        val ellipsizeText: List<RichTextItemVO<*>>? = null,
        val action: ActionInfo? = null,
        val style: StyleVO? = null
) : DTO
