/*
 * Holds the dependencies that product list items share within one scope, as public mutable Lazy
 * holders that writers assign and readers resolve through value. Most holders start null, so a
 * reader must check the holder itself and, where the type allows, the value it yields. Two holders
 * instead start as lazy factories that run on first read.
 */
package com.telvilia.mobile.commonui.widget.list.item

import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.logger.BypassLoggingProxy
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.module.di.ScopedModuleStore
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController

/**
 * Every member is a public var, so any holder can be swapped at any time; a reader that kept an
 * earlier Lazy goes on using that old one.
 */
class ProductScopedModuleStore: ScopedModuleStore {
    /**
     * Null until a writer injects a holder; reading value needs a null check first.
     */
    var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    var sponsoredBadgeUIController: Lazy<SponsoredBadgeUIController>? = null

    /**
     * Kotlin's lazy runs createImageLoadRequester at most once, on the first value read, and
     * caches whatever it returns, null included; assigning a new holder is the only way to get a
     * different result.
     */
    var imageLoadRequester: Lazy<InjectedImageLoadRequesterProxy?> = lazy {
        createImageLoadRequester()
    }

    /**
     * Follows the same first-read pattern as imageLoadRequester, with the same nullable value.
     */
    var openBottomSheetActionProcessor: Lazy<OpenBottomSheetActionProcessorForProductUnitFlexboxProxy?> = lazy {
        createBottomSheetProcessor()
    }

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy? {
        return null
    }

    private fun createBottomSheetProcessor(): OpenBottomSheetActionProcessorForProductUnitFlexboxProxy? {
        return null
    }

    /**
     * The typed holders hold what their writers inject; the untyped ones leave casting to whoever
     * reads them.
     */
    var analyticsTracker: Lazy<BypassLoggingProxy?>? = null

    var clickTracker: Lazy<*>? = null

    var recommendationTracker: Lazy<*>? = null

    var cartHandler: Lazy<*>? = null

    var wishListHandler: Lazy<TrackingLogger?>? = null

    var bundleHandler: Lazy<LegoActionProxy?>? = null

    var shareHandler: Lazy<*>? = null

    var reviewCountHandler: Lazy<OptionTableProductsProxy?>? = null

    var productActionHandler: Lazy<ProductVitaminNavigator?>? = null

    var badgeController: Lazy<ProductVitaminProxy?>? = null

    var productDetailRouter: Lazy<KeyProductSpecsProxy?>? = null

    var priceFormatter: Lazy<*>? = null

    var salesPriceFormatter: Lazy<*>? = null

    var couponFormatter: Lazy<*>? = null

    var wishButtonHandler: Lazy<*>? = null

    /**
     * Stored directly rather than behind a Lazy, so readers get it as is, and it is null until
     * set.
     */
    var listStyleConfig: ProductListStyleConfig? = null
}
