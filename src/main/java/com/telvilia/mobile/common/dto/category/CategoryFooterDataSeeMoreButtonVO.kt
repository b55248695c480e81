/*
 * Describes a category footer's see-more button: rich text, landing, margin and logging, all
 * optional.
 */
package com.telvilia.mobile.common.dto.category

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Java serialization fails at runtime unless each non-null property value is itself serializable.
 */
data class CategoryFooterDataSeeMoreButtonVO(
        val text: List<RichTextItemVO<*>>? = null,
        val landing: LandingVO? = null,
        val margin: MarginVO? = null,
        val logging: LoggingVO? = null
) : Serializable, VO
