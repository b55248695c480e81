/*
 * Carries the display data for one similar-product thumbnail: image, rich-text title, price and
 * see-more lines, a badge image, a dimmed color string, an action and logging.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, so readers must handle any absent field; as a
 * data class, equality and copy cover all eight values.
 */
data class SimilarProductThumbnailItemVO(
        val thumbnail: ImageVO? = null,
        val title: List<RichTextItemVO<*>>? = null,
        val price: List<RichTextItemVO<*>>? = null,
        val seeMore: List<RichTextItemVO<*>>? = null,
        val dimmedColor: String? = null,
        val badge: ImageVO? = null,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null
): VO
