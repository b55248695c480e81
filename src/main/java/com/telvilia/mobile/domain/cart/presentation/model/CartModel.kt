/*
 * Process-wide singleton cache of cart page settings: tabs, badge images, badge order, additional
 * badge info, API info, two style flags and an item count. Page data arrives through
 * updateFromPage and the setters, and readers query it through getters. getTabs falls back to a
 * single default tab when nothing usable is set. Nothing here is synchronized, so all callers
 * share one unguarded state.
 */
package com.telvilia.mobile.domain.cart.presentation.model

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.foundation.util.StringUtil

object CartModel {

    private var tabs: List<CartTabVO>? = null
    private var badgeImageMap: Map<String, ImageVO>? = null
    private var activityBadgeOrder: Array<String?>? = null
    private var additionalInfo: CartAdditionalInfo? = null
    private var apiInfo: CartApiInfo? = null
    private var benefitStyleB = false
    private var consolidateUTCoupon = false
    private var count = 0

    private fun createDefaultTabs(): List<CartTabVO> {
        return buildList {
            add(CartTabVO("TAB_NORMAL"))
        }
    }
    /**
     * The default tab list is built once on first use and reused afterwards.
     */
    private val defaultTabsLazy = lazy { createDefaultTabs() }
    private val defaultTabs: List<CartTabVO> by defaultTabsLazy

    /**
     * The two boolean flags are not reset here; they keep the last page's values until
     * updateFromPage runs again.
     */
    fun clear() {
        tabs = null
        badgeImageMap = null
        additionalInfo = null
        activityBadgeOrder = null
        apiInfo = null
        count = 0
    }

    fun getActivityBadgeOrder(): Array<String?>? {
        return activityBadgeOrder
    }

    fun getAdditionalBadgeItem(
        groupId: Long,
        productId: String?,
        badgeType: String
    ): CartAdditionalBadgeItem? {
        // A non-empty productId selects the bundle lookup keyed by group, product and badge type;
        // a null or empty one uses the group-level lookup. Both give null when no additional info
        // is set.
        return if (!productId.isNullOrEmpty()) {
            additionalInfo?.getBundleAdditionalBadgeItem(groupId, productId, badgeType)
        } else {
            additionalInfo?.getAdditionalBadgeItem(groupId, badgeType)
        }
    }

    fun getApiInfo(): CartApiInfo? {
        return apiInfo
    }

    fun getBadgeImage(productItem: CartProductItem, item: CartPddItem?): ImageVO? {
        val badge = if (item != null) {
            item.badgeType
        } else null

        // The item's badge type wins; the product's is used when the item is null or its badge is
        // empty. Example: item badge "" and product badge "X" looks up "X".
        val badgeType = if (StringUtil.isEmpty(badge)) {
            productItem.badgeType
        } else badge

        return if (StringUtil.isNotEmpty(badgeType)) badgeImageMap?.get(badgeType) else null
    }

    fun findBadgeImage(badgeType: String?): ImageVO? {
        return badgeImageMap?.get(badgeType)
    }

    fun getTabs(): List<CartTabVO>? {
        // A null or empty list is replaced by the default list and stored, so later calls return
        // that same default.
        if (tabs.isNullOrEmpty()) {
            tabs = defaultTabs
        }
        return tabs
    }

    fun getCount(): Int {
        return count
    }

    fun isBenefitStyleB(): Boolean {
        return benefitStyleB
    }

    fun isConsolidateUTCoupon(): Boolean {
        return consolidateUTCoupon
    }

    fun setAdditionalInfo(additionalInfoVO: CartAdditionalInfo?) {
        additionalInfo = additionalInfoVO
    }

    fun setBadgeImageMap(badgeImageMap: Map<String, ImageVO>?) {
        this.badgeImageMap = badgeImageMap
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setTabs(tabs: List<CartTabVO>?) {
        this.tabs = tabs
    }

    fun updateFromPage(cartPageVO: CartPageVO) {
        activityBadgeOrder = cartPageVO.activityBadgeOrder
        benefitStyleB = cartPageVO.isBenefitStyleB
        // Additional info is dropped on every page update and must be set again through
        // setAdditionalInfo.
        additionalInfo = null
        apiInfo = cartPageVO.apiInfo
        consolidateUTCoupon = cartPageVO.isConsolidateUTCoupon
    }
}
