/*
 * Carries the data for one product grid cell on the ad landing list. Prices, rating count and
 * delivery details arrive as ready-made strings. The optional cash back and coupon parts are
 * nested value classes that may be null.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class AdProductEntity(
        val thumbnailSquare: String,
        val deliveryInfo: String,
        val title: String,
        val discountRate: String,
        val ratingAverage: Double,
        val originalPrice: String,
        val salesPrice: String,
        val salesPriceUnit: String,
        val unitPrice: String,
        val pdd: String,
        val ratingCount: String,
        val cashBackInfo: CashBackInfo?,
        val couponInfo: CouponInfo?,
        val deliveryBadgeIconUrl: String,
        val displayItem: HashMap<String, Any>,
        val logging: LoggingVO
) : ListItemEntity {

    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_PRODUCT_GRID_ITEM

    /**
     * The getter is always null and the setter discards its argument, so no listener can be
     * attached to this item.
     */
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(listener) { }

    /**
     * Unlike AdImageEntity, logging is non-null here and is returned exactly as passed to the
     * constructor.
     */
    override val loggingVO: LoggingVO
        get() = logging

    override val groupId: String? get() = null
    override val groupName: String? get() = null
    override val groupType: String? get() = null

    /**
     * Every field has a default, so an instance can be built with no arguments, giving an empty
     * URL and an empty text list.
     */
    data class CashBackInfo(
            val iconUrl: String = "",
            val cashReward: List<TextAttributeVO> = ArrayList()
    )

    data class CouponInfo(
            val badgeIconUrl: String = "",
            val badgeText: List<TextAttributeVO> = ArrayList()
    )
}
