/*
 * Describes one sort option with an id, URL, two rich text lists and an action.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * selected alone is non-null, defaults to false and is mutable, so it can change in place.
 */
data class SortItemVO(
        val id: String? = null,
        val url: String? = null,
        val bsTextExpression: List<RichTextItemVO<*>>? = null,
        val menuTextExpression: List<RichTextItemVO<*>>? = null,
        val action: ActionVO<*>? = null,
        var selected: Boolean = false,
) : VO
