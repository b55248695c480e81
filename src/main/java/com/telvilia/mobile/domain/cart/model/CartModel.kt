/*
 * Holds cart state for the whole process in one singleton: the tab list, the selected tab, API
 * URLs, badge images, additional badge data, and edit and loading flags. Callers store server data
 * through the setters and assignable fields, and the find and get methods read it back for
 * display. Each lookup returns null until its source data has been set. reset clears the fetched
 * data but keeps selectedTabIndex, isEditMode and isLoading.
 */
package com.telvilia.mobile.domain.cart.model

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartTabVO
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem
import com.telvilia.mobile.domain.cart.vo.CartAdditionalInfo
import com.telvilia.mobile.foundation.util.StringUtil

object CartModel {

    // Falls back to the default tabs when no tab list is set
    var tabList: List<CartTabVO>? = null
        get() {
            // A null or empty list is replaced by the defaults and stored, so after reset() the
            // next read returns the two default tabs.
            if (field.isNullOrEmpty()) {
                field = defaultTabList
            }
            return field
        }
    var cartKeys: Array<String>? = null
    /**
     * Built once and shared by every fallback read, so each fallback returns the same list
     * instance.
     */
    private val defaultTabList: List<CartTabVO> by lazy {
        mutableListOf(CartTabVO("TAB_NORMAL", null, false), CartTabVO("TAB_SNS", null, false))
    }

    var selectedTabIndex: Int = 0
    var apiInfo: CartApiInfo? = null
    private var badgeImageMap: Map<String, ImageVO>? = null
    private var additionalInfo: CartAdditionalInfo? = null
    private var bundleAdditionalInfo: CartAdditionalInfo? = null

    var isEditMode: Boolean = false
    var isLoading: Boolean = false

    fun setBadgeImageMap(badgeImageMap: Map<String, ImageVO>?) {
        this.badgeImageMap = badgeImageMap
    }

    fun setAdditionalInfo(additionalInfo: CartAdditionalInfo?) {
        this.additionalInfo = additionalInfo
    }

    fun setBundleAdditionalInfo(bundleAdditionalInfo: CartAdditionalInfo?) {
        this.bundleAdditionalInfo = bundleAdditionalInfo
    }

    /**
     * A null or empty bundleId uses the plain lookup, and any other value uses the bundle-scoped
     * lookup; both read additionalInfo only.
     */
    fun findAdditionalBadgeItem(vendorItemId: Long, bundleId: String?, badgeType: String): CartAdditionalBadgeItem? {
        return if (bundleId.isNullOrEmpty()) {
            additionalInfo?.getAdditionalBadgeItem(vendorItemId, badgeType)
        } else {
            additionalInfo?.getBundleAdditionalBadgeItem(vendorItemId, bundleId, badgeType)
        }
    }

    /**
     * Uses the same bundleId rule as findAdditionalBadgeItem, but reads bundleAdditionalInfo.
     */
    fun findBundleAdditionalBadgeItem(vendorItemId: Long, bundleId: String?, badgeType: String): CartAdditionalBadgeItem? {
        return if (bundleId.isNullOrEmpty()) {
            bundleAdditionalInfo?.getAdditionalBadgeItem(vendorItemId, badgeType)
        } else {
            bundleAdditionalInfo?.getBundleAdditionalBadgeItem(vendorItemId, bundleId, badgeType)
        }
    }

    /**
     * The pdd item's badge type wins; the product's type is used only when StringUtil reports the
     * pdd type empty. Example: pdd type "" and product type "X" looks up "X".
     */
    fun getBadgeImage(productItem: CartProductItem, pddItem: CartPddItem?): ImageVO? {
        var badgeType = pddItem?.badgeType

        if (StringUtil.isEmpty(badgeType)) {
            badgeType = productItem.badgeType
        }

        // An empty result skips the map and returns null.
        return if (StringUtil.isNotEmpty(badgeType)) badgeImageMap?.get(badgeType) else null
    }

    /**
     * Unlike getBadgeImage, there is no emptiness check, so a null type goes straight to the map
     * lookup.
     */
    fun getBadgeImageByType(badgeType: String?): ImageVO? {
        return badgeImageMap?.get(badgeType)
    }

    fun reset() {
        tabList = null
        badgeImageMap = null
        additionalInfo = null
        cartKeys = null
        apiInfo = null
        bundleAdditionalInfo = null
    }
}
