/*
 * Wraps a possibly null coupon list as a list entry that always reports the coupon slider view
 * type, ignoring its own viewType field, and supplies no logging data.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class CouponListEntity(val viewType: String?, val coupons: List<CouponDTO>?) : CommonListEntity {
    override fun getLoggingVO(): LoggingVO? {
        return null
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.COUPONS_SLIDER
    }
}
