/*
 * Holds one list row of text attributes and takes its view type from the row's own viewType
 * string.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class TextEntity(
    val viewType: String?,
    val text: List<TextAttributeVO>?
) : CommonListEntity {
    /**
     * Returns null, so no logging data is attached to this row.
     */
    override fun getLoggingVO(): LoggingVO? {
        return null
    }

    /**
     * The viewType string carried by the row decides which view type the list gets.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }
}
