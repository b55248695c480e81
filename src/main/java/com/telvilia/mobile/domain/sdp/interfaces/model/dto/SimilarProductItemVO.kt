/*
 * Describes one similar product card: an image, a badge, rich-text title, price and rating lists,
 * a tap action and logging.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All seven properties are nullable with null defaults, so a card may lack any part.
 */
data class SimilarProductItemVO(
        val image: ImageVO? = null,
        val title: List<RichTextItemVO<*>>? = null,
        val price: List<RichTextItemVO<*>>? = null,
        val badge: ImageVO? = null,
        val rating: List<RichTextItemVO<*>>? = null,
        val action: ActionInfo? = null,
        val logging: LoggingVO? = null
) : VO
