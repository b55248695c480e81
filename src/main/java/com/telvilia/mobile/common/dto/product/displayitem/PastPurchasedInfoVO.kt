/*
 * Holds an optional list of rich text items, null by default; the star projection admits items
 * with any type argument.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PastPurchasedInfoVO(
    val textExpression: List<RichTextItemVO<*>>? = null
) : Serializable, VO
