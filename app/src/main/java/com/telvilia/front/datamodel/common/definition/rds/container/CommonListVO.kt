/*
 * Holds mutable, serializable list layout settings: span count, padding, divider, column and row
 * gaps, and item width options. Every field has a default, so a no-argument instance is valid.
 */
package com.telvilia.front.datamodel.common.definition.rds.container

import com.telvilia.front.datamodel.common.definition.rds.misc.ListDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO

import java.io.Serializable

open class CommonListVO(
    var spanCount: Int = 1,
    var padding: PaddingVO? = null,
    var divider: ListDividerVO<*>? = null,
    var columnGap: Int = 0,
    var rowGap: Int = 0,
    var itemWidthStyle: String? = null,
    var itemWidthByHorizontalAmount: Float = 0f,
    var itemWidthByFixedValue: Int = 0,
    var keepingScrollPosition: Boolean = true,
) : Serializable
