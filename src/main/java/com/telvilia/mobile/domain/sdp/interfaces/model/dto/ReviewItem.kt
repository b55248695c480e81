/*
 * Holds display data for one review: an image with a video flag, rich-text content, date and user
 * name, a rating layout, an action, an id and logging data.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, so a caller may leave any of them out.
 */
data class ReviewItem(
    val image: ImageVO? = null,
    val isVideo: Boolean? = null,
    val content: List<RichTextItemVO<*>>? = null,
    val date: List<RichTextItemVO<*>>? = null,
    val userName: List<RichTextItemVO<*>>? = null,
    val rating: FlexBoxVO? = null,
    val action: ActionVO<*>? = null,
    val reviewId: String? = null,
    val logging: LoggingVO? = null
) : VO
