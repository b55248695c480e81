/*
 * Builds the view holder for the double-grid product cell and wires its dependencies. The factory
 * creates a fresh DoubleGridDefaultView for each holder. The holder gets eight handlers through
 * createLazy and packs them into one ProductScopedModuleStore when it is constructed. On every
 * bind it hands that store to the view before the product entity. One store serves all binds of a
 * holder, so its handlers live as long as the holder rather than a single item.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.WishProxy
import com.telvilia.mobile.commonui.widget.list.item.DoubleGridDefaultView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

class DoubleGridDefaultItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // Each call builds a new view from the parent's context; the view is not added to the
        // parent here.
        return VH(DoubleGridDefaultView(parent.context))
    }

    /**
     * Keeps the view typed as DoubleGridDefaultView so bindItem can reach its product-specific
     * setters, which the base holder type does not expose.
     */
    class VH(containerView: DoubleGridDefaultView) : CommonViewHolder<ProductBaseEntity>(containerView) {
        private val view = containerView

        // Each dependency is a lazy handle resolved from this holder's scoped module container.
        private val trackingLogger by lazy {
            // The container is supplied as a lambda, so finding it is left to createLazy rather
            // than done when this property is read.
            createLazy(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val samedayTagImpressionLogger by lazy {
            createLazy(
                SamedayTagImpressionLogger::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val listItemEntityNavigator by lazy {
            createLazy(
                ListItemEntityNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val productVitaminProxy by lazy {
            createLazy(
                ProductVitaminProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val productVitaminNavigator by lazy {
            createLazy(
                ProductVitaminNavigator::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val wishProxy by lazy {
            createLazy(
                WishProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val sponsoredBadgeUiController by lazy {
            createLazy(
                SponsoredBadgeUIController::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }
        private val viewSimilarProductsProxy by lazy {
            createLazy(
                ViewSimilarProductsProxy::class,
                qualifier = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * This must stay below the eight lazy properties. The apply block reads all of them, and
         * Kotlin runs initializers in declaration order. Moving this line above them would read
         * delegates that are not yet set and throw a NullPointerException. Because the store is
         * built during construction, every by-lazy block here runs when the holder is created, not
         * on first use.
         */
        private val scopedModuleStore = ProductScopedModuleStore()
            .apply {
                setWishListHandler(trackingLogger)
                setPriceFormatter(samedayTagImpressionLogger)
                setListItemEntityNavigator(listItemEntityNavigator)
                setBadgeController(productVitaminProxy)
                setProductActionHandler(productVitaminNavigator)
                setCartHandler(wishProxy)
                setSponsoredBadgeUIController(sponsoredBadgeUiController)
                setSalesPriceFormatter(viewSimilarProductsProxy)
            }

        /**
         * Runs for each item this holder shows, and the same store instance is passed every time.
         * A recycled view therefore gets its handlers attached again before setProductEntity
         * receives the new entity.
         */
        override fun bindItem(entity: ProductBaseEntity) {
            view.bindScopedModuleStore(scopedModuleStore)
            view.setProductEntity(entity)
        }
    }
}
