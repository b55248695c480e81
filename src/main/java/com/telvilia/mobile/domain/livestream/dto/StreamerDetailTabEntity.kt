/*
 * A list entity for a detail tab whose view type is resolved from its viewType string and which
 * carries no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class StreamerDetailTabEntity(
    val viewType: String? = null,
    val products: List<CommonListEntity>? = null
) : CommonListEntity {
    /**
     * Resolution is passed to findCommonViewType even when viewType is left at its null default.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
