/*
 * Carries a rich text group's line limit, top margin, theme and two lists of text items.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * All properties default to null, so callers can set any subset of them by name.
 */
data class RichTextGroupDataVO(
        val maxLines: Int? = null,
        val topMargin: Int? = null,
        val textExpression: List<RichTextItemVO<*>>? = null,
        val secondTextExpression: List<RichTextItemVO<*>>? = null,
        val theme: String? = null) : Serializable, VO
