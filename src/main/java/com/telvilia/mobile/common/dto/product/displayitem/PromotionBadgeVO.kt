/*
 * Holds an optional list of rich text items with any type argument, null by default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PromotionBadgeVO(
    val textExpressions: List<RichTextItemVO<*>>? = null,
) : Serializable, VO
