/*
 * Display data for a popular-alternative preview: a show flag defaulting to false, rich-text title
 * and link text, and logging data, all nullable.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartPopularAlternativeVO(
        val showPreview: Boolean = false,
        val previewTitle: List<RichTextItemVO<*>>? = null,
        val linkText: List<RichTextItemVO<*>>? = null,
        val logging: LoggingVO? = null
) : VO
