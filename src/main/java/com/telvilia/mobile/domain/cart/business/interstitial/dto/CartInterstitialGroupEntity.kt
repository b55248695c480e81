/*
 * Models one interstitial widget group: its header, product entities, coupon tips and logging
 * payloads are passed in at construction and exposed through the group, impression and
 * viewable-logging interfaces. The view type is derived from viewType, combined with dataType for
 * horizontal lists. Scroll and visibility counters are mutable fields kept on the entity itself.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.InterstitialViewableLogging

class CartInterstitialGroupEntity(
        val viewType: String? = null,
        val dataType: String? = null,
        val widgetType: String? = null,
        val header: HeaderVO? = null,
        val productEntities: List<CommonListEntity>? = null,
        val logging: LoggingVO? = null,
        val couponTip: CouponTipVO? = null,
        val primaryItem: PrimaryItemVO? = null,
        val viewableLogging: LoggingVO? = null,
        val widgetLogging:LoggingVO? = null,
        val feedId: String? = null,
        val attrs: Map<String, String>? = null,
        val couponTipList: List<CouponTipVO>? = null,
) : InterstitialEntityType(), GroupBase, HorizontalImpressionable, InterstitialViewableLogging {

    /**
     * For LIST_HORIZONTAL the lookup key joins viewType and dataType with an underscore, e.g.
     * "<viewType>_<dataType>"; any other viewType is looked up as it stands, and the result is
     * recomputed on each access.
     */
    override val commonViewType: CommonViewType get() = if (CommonViewType.LIST_HORIZONTAL.value() == viewType) {
        CommonViewType.findCommonViewType("${viewType}_$dataType")
    } else {
        CommonViewType.findCommonViewType(viewType)
    }

    override fun getEntityList(): List<CommonListEntity>? {
        return productEntities
    }

    /**
     * This group has no footer and no style, so both getters return null.
     */
    override fun getGroupFooter(): Void? {
        return null
    }

    /**
     * Viewability tracking state lives on the entity; lastSentNumScrolledToItems starts at -1,
     * below any scrolled-item count.
     */
    override var numScrolledToItems: Int = 0
    override var numVisibleItems: Int = 0
    override var viewabilityLoggingItems: MutableSet<Int>? = null
    override var lastSentNumScrolledToItems = -1

    override fun getGroupHeader(): HeaderVO? {
        return header
    }

    override fun getGroupStyle(): Void? {
        return null
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    /**
     * feedId serves as the logging item id.
     */
    override fun getLoggingItemId(): String? {
        return feedId
    }

    override fun getViewableLoggingVO(): LoggingVO? {
        return viewableLogging
    }
}
