/*
 * Generic base list entry for cart coupon rows, wrapping an optional entity of the covariant
 * ENTITY type plus an optional CouponGroup. It reports no view type and no logging VO, but gives
 * each instance one random logging id that stays stable once created.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.annotation.common.BaseData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

@BaseData(typeFieldName = "type")
open class BaseCartCouponItem<out ENTITY>(
    val entity: ENTITY? = null
) :  CommonListEntity, VO {
    var group: CouponGroup? = null

    override val commonViewType: CommonViewType = CommonViewType.NONE

    /**
     * Backing value for loggingUniqueId; it stays null until that getter is first read.
     */
    private var loggingId: String? = null

    // Lazily generates a random id on first access and reuses it afterwards
    override val loggingUniqueId: String?
        get() {
            if (loggingId == null) {
                loggingId = UUID.randomUUID().toString()
            }
            return loggingId
        }

    override val loggingVO: LoggingVO? = null
}
