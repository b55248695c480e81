/*
 * Describes the image-or-video filter as rich-text description items, an enable flag and logging
 * data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All three fields default to null.
 */
data class ImageOrVideoFilterVO(
    val description: List<RichTextItemVO<*>>? = null,
    val enable: Boolean? = null,
    val logging: LoggingVO? = null
) : VO
