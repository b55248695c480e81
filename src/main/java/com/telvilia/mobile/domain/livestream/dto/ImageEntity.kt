/*
 * A list entity that pairs an optional image with optional description text attributes, and picks
 * its view type from the raw viewType string.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ImageVO

data class ImageEntity(
        val viewType: String?,
        val image: ImageVO?,
        val description: List<TextAttributeVO>?
) : CommonListEntity {
    /**
     * Resolves the view type from the raw string on each call, so how a null or unknown string
     * maps depends on findCommonViewType.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Takes the shared default divider for this entity.
     */
    override fun getDividerVO(): DividerVO = CommonListEntityDividers.getDefaultDividerVO(this)

    /**
     * Returns null because this entity carries no logging data.
     */
    override fun getLoggingVO(): LoggingVO? = null
}
