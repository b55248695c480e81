/*
 * Supplies fragment-scoped Hilt bindings for adding a product to the cart from a product list and
 * for choosing a market. Both factories live in the companion object, so Dagger calls them
 * statically. Neither is scoped, so each injection into a fragment builds a new object from the
 * parameters Hilt resolves.
 */
package com.telvilia.mobile.di

import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.impl.AddToCartOnProductListUseCaseImpl
import com.telvilia.mobile.domain.plp.util.url.PlpAddToCartUrlProvider
import com.telvilia.mobile.domain.startup.region.presenter.MarketSelector
import com.telvilia.mobile.region.DefaultMarketSelector

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class BusinessFragmentModule {
    @Module
    @InstallIn(FragmentComponent::class)
    companion object {
        /**
         * Builds the product-list add-to-cart use case from four injected collaborators plus a web
         * event queue that is fetched outside the graph. It carries no scope, so every injection
         * point gets its own use case instance.
         */
        @Provides
        fun createAddToCartUseCase(
            logger: ProductListLogger,
            addToCartUrlProvider: PlpAddToCartUrlProvider,
            cartService: ICartService,
            appSchedulerProvider: SchedulersProvider
        ): AddToCartOnProductListUseCase {
            // The queue comes from a static accessor on WebEventManager rather than from a
            // constructor parameter, so this binding depends on whatever queue that manager
            // returns at provision time.
            val webEventQueue: IWebEventQueue = WebEventManager.getWebEventQueue()
            return AddToCartOnProductListUseCaseImpl(
                logger,
                webEventQueue,
                addToCartUrlProvider,
                cartService,
                appSchedulerProvider
            )
        }

        /**
         * Pairs the i18n behavior with the default region provider; the selector is rebuilt for
         * each injection.
         */
        @Provides
        fun createMarketSelector(
            i18nBehavior: I18nBehavior,
            defaultRegionProvider: DefaultRegionProvider
        ): MarketSelector {
            return DefaultMarketSelector(i18nBehavior, defaultRegionProvider)
        }
    }
}
