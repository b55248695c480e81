/*
 * Holds a rich-text percentage title and an integer progress, both null unless given.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.DTO

data class ProgressBarInfo (
    val percentageTitle: List<RichTextItemVO<*>>? = null,
    val progress: Int? = null
) : DTO
