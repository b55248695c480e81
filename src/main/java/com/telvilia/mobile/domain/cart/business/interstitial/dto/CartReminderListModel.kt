/*
 * Holds the mutable state of a cart reminder list: exposure and refresh flags, selected and
 * removed item sets, recommendation content, URLs and paging flags. Callers fill in the fields
 * after construction. Only the three cart endpoint URLs are computed during construction, from the
 * injected util.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO

class CartReminderListModel(cartUrlMigrateUtil: CartUrlMigrateUtil) {
    var exposed = false
    var refreshed = false
    var totalSummary: CartTotalSummary? = null
    var selectedItems: Set<*>? = null
    var removedItems: Set<*>? = null

    var freshReco: CartFreshRecoVO? = null
    var itemList: List<*>? = null
    var pageKey: String? = null
    var cartUrl: String? = null
    var linkUrl: String? = null
    var messageText: String? = null
    var checkoutLanding: CheckoutLandingDTO? = null
    var checkoutEnabled: Boolean? = null
    var bannerUrl: String? = null
    var categoryLinks: List<*>? = null
    var banner: CartInterstitialBannerEntity? = null
    var tracking: String? = null
    var qatcConfig: QATCConfig? = null
    var multiItem = false
    var expanded = false
    var extraParams: Map<*, *>? = null
    /**
     * Typed as a read-only Set<*>, so this property offers no add method. The backing
     * LinkedHashSet keeps insertion order.
     */
    val cartItems: Set<*> = LinkedHashSet<Any?>()

    /**
     * Each path goes through choose exactly once, at construction. Reassigning the var is the only
     * way to change it afterwards.
     */
    var addCartUrl = cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/addcart")
    var removeCartUrl = cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/removecart")
    var updateCartUrl = cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/updatecart")
    /**
     * Starts as an empty string, unlike the other nullable strings, which start as null.
     */
    var subtitle: String? = ""

    /**
     * Both flags are nullable but start at false, so null appears only through an explicit
     * assignment.
     */
    var initialFlag: Boolean? = false
    var lastFlag: Boolean? = false
}
