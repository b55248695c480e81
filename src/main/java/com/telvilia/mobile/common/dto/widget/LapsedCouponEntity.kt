/*
 * Carries one list widget shown as CommonViewType.MLGW_LAPSED_COUPON and answers the list's diff
 * checks and the impression logger's queries. Item identity rests on uniqueId alone, while content
 * sameness is data-class equality over every constructor field.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO
import java.util.UUID

data class LapsedCouponEntity(
        override val type:String? = null,
        override val url:String? = null,

        val uniqueId: String = UUID.randomUUID().toString(),
        val couponBanner: CouponTicketEntity? = null,
        val guideInfo: List<TextAttributeVO>? = null,
        val backgroundColor: String? = null,
        val style: StyleVO? = null,
        val logging: LoggingVO? = null
) : CommonListEntity, UpdatableItem, IImpressionLoggable, MlpWidget, VO {

    override fun isContentSameWith(entity: CommonListEntity?): Boolean {
        return this == entity
    }

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        if (entity is LapsedCouponEntity) {
            return uniqueId == entity.uniqueId
        }
        return false
    }

    override val commonViewType: CommonViewType
        get() = CommonViewType.MLGW_LAPSED_COUPON

    override fun getImpressionLoggingVO(): LoggingVO? {
        return logging
    }

    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Null here, so there is no per-section logging, only the single logging value.
     */
    override val impressionSectionsLoggingVO: List<LoggingVO?>?
        get() = null
}
