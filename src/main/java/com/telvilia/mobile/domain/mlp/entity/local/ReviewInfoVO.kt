/*
 * Bundles an id and comment type with an image, optional duration, a mask colour with rich-text
 * mask expression, an action and logging.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * id defaults to 0L and type to CommentType.VIDEO; every other property defaults to null.
 */
data class ReviewInfoVO(
        val id: Long = 0L,
        val type: CommentType = CommentType.VIDEO,
        val imageUrl: String? = null,

        val duration: Long? = null,
        val maskColor: String? = null,
        val maskExpression: List<RichTextItemVO<*>>? = null,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null
) : VO
