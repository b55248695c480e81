/*
 * Wraps a follow widget's view type, count and list of FollowItemDTO as a list entity, mapping the
 * raw view type string to a CommonViewType.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class FollowWidgetEntity(val viewType: String?,
                              val followCount: Int?,
                              val itemList: List<FollowItemDTO>?) : CommonListEntity {

    override fun getCommonViewType(): CommonViewType {
        // The nullable viewType string is resolved by CommonViewType.findCommonViewType.
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        // This widget attaches no logging data.
        return null
    }
}
