/*
 * Wraps an optional widget coupon and event, plus a title and tips, as a list entry. Its view type
 * is looked up from the viewType string, and it supplies no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CouponEventEntity(
        val viewType: String? = (null),
        val coupon: WidgetCouponDTO?,
        val event: WidgetEventDTO?,
        val title: String? = null,
        val tips: String? = null
): CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
