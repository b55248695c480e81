/*
 * Describes one option filter entry with a rich-text name and description plus logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Because enable is a nullable Boolean, readers must handle null as well as true and false, and
 * this class does not implement Serializable.
 */
data class OptionFilterVO(
    val description: List<RichTextItemVO<*>>? = null,
    val optionName: List<RichTextItemVO<*>>? = null,
    val enable: Boolean? = null,
    val logging: LoggingVO? = null
) : VO
