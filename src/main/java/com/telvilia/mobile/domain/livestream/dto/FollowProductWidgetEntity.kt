/*
 * Wraps a follow count as a common list item; its view type comes from looking up the viewType
 * string, and it supplies no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class FollowProductWidgetEntity(
    val viewType: String?,
    val followCount: Int?
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
