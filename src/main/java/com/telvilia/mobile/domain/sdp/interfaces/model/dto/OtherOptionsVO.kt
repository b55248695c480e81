/*
 * Groups a rich-text title, a see-more button, logging and an action; every property is nullable
 * and defaults to null, so an empty instance is valid.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class OtherOptionsVO(
    val title: List<RichTextItemVO<*>>? = null,
    val seeMore: TextButtonVO? = null,
    val logging: LoggingVO? = null,
    val action: ActionInfo? = null
) : VO
