/*
 * Adapts a view type string and a ProgressDTO into a ProductBaseEntity so a fresh-threshold
 * progress row can sit in a product list. Its logging data comes straight from the progress
 * payload. The group and search identifiers are fixed empty strings. The view type is resolved
 * through CommonViewType lookup.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class FreshThresholdProgressEntity(
    var viewType: String?,
    var progressDTO: ProgressDTO?
) : ProductBaseEntity {
    @Transient
    override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null
    /**
     * Starts at -1 until a rank is assigned.
     */
    override var impressionRank = -1

    override fun getGroupId() = ""

    override fun getGroupType() = ""

    override fun getGroupName() = ""

    /**
     * Returns null whenever progressDTO is null.
     */
    override fun getLoggingVO(): LoggingVO? = progressDTO?.logging

    override fun getSearchId() = ""

    // Falls back to the fresh threshold progress type when the view type is unknown
    override fun getCommonViewType() =
        CommonViewType.findCommonViewType(viewType ?: "").takeIf { it != CommonViewType.NONE }
            ?: CommonViewType.PAC_FRESH_THRESHOLD_PROGRESS
}
