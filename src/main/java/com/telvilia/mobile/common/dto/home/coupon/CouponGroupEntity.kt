/*
 * Describes a group of coupons shown as one widget, with its header, divider, logging, style,
 * exposure strategy and metadata. It serves that data through the list, recommendation-feed and
 * styled-widget interfaces it implements. The common view type is worked out again from the raw
 * viewType string on each read, not stored.
 */
package com.telvilia.mobile.common.dto.home.coupon

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.plp.RecommendationFeedItemEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO

data class CouponGroupEntity(
    val viewType: String?,
    val couponList: List<CouponVO>?,
    val logging: LoggingVO?,
    val header: HeaderVO?,
    val divider: DividerVO?,
    override val style: StyleVO?,
    val exposureStrategy: ExposureStrategyVO? = null,
    override val metadata: FeedItemMetadata?,
) : CommonListEntity, RecommendationFeedItemEntity, StyledWidgetEntity {

    override val commonViewType: CommonViewType
        get() = if (viewType == null) {
            // A null viewType always maps to the cross-category coupon carousel, so the lookup
            // below only ever gets a non-null string.
            CommonViewType.CROSS_CATEGORY_COUPON_CAROUSEL
        } else {
            CommonViewType.findCommonViewType(viewType)
        }

    /**
     * Divider and logging are exposed under the property names the implemented interfaces require.
     */
    override val dividerVO: DividerVO?
        get() = divider

    override val loggingVO: LoggingVO?
        get() = logging
}
