/*
 * Groups rich text items for toggle buttons with their logging data and an optional toggle type.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailToggleButtonVO(
    val buttonList: List<List<RichTextItemVO<*>>>? = null,
    val buttonLoggingList: List<LoggingVO>? = null,
    val logging: LoggingVO? = null,
    val toggleType: ToggleType? = null
) : VO
