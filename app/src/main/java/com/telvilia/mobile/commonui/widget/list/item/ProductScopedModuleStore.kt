package com.telvilia.mobile.commonui.widget.list.item

import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.module.di.ScopedModuleStore
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController

/**
 * Per-scope holder of lazily created dependencies for product list items. Fields stay null until
 * the owner assigns them.
 */
class ProductScopedModuleStore: ScopedModuleStore {
    /**
     * Views copy this in bindScopedModuleStore, so assign it before binding.
     */
    var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    var sponsoredBadgeUIController: Lazy<SponsoredBadgeUIController>? = null

    /**
     * With the shown factory this resolves to null, so readers must handle a null value.
     */
    var imageLoadRequester: Lazy<InjectedImageLoadRequesterProxy?> = lazy {
        createImageLoadRequester()
    }

    var openBottomSheetActionProcessor: Lazy<OpenBottomSheetActionProcessorForProductUnitFlexboxProxy?> = lazy {
        createBottomSheetProcessor()
    }

    /**
     * Always returns null, which is the value both default lazies yield.
     */
    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy? {
        return null
    }

    private fun createBottomSheetProcessor(): OpenBottomSheetActionProcessorForProductUnitFlexboxProxy? {
        return null
    }

    /**
     * These untyped holders leave casting to whoever reads them.
     */
    var analyticsTracker: Lazy<*>? = null

    var clickTracker: Lazy<*>? = null

    var recommendationTracker: Lazy<*>? = null

    var cartHandler: Lazy<*>? = null

    var wishListHandler: Lazy<*>? = null

    var bundleHandler: Lazy<*>? = null

    var shareHandler: Lazy<*>? = null

    var reviewCountHandler: Lazy<*>? = null

    var productActionHandler: Lazy<*>? = null

    var badgeController: Lazy<*>? = null

    var productDetailRouter: Lazy<*>? = null

    var priceFormatter: Lazy<*>? = null

    var salesPriceFormatter: Lazy<*>? = null

    var couponFormatter: Lazy<*>? = null

    var wishButtonHandler: Lazy<*>? = null

    var listStyleConfig: ProductListStyleConfig? = null
}
