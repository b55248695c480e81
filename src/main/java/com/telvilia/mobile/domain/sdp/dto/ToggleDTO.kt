/*
 * Describes a toggle with rich text, an action map, a status string and logging data, all
 * defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class ToggleDTO(
    val listTextExpression: List<RichTextItemVO<*>>? = null,
    val actionMap: ToggleActionDTO? = null,
    val status: String? = null,
    val logging: LoggingVO? = null
) : DTO
