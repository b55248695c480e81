/*
 * Declares a Dagger module installed in the fragment component that binds the seller-follow logger
 * and supplies wish-list logging plus two assisted factories. Each factory function wraps an
 * implementation factory in the matching interface factory type. Its lambda hands the received
 * arguments, unchanged and in order, to a private helper, which calls the implementation factory's
 * create. The helper then returns the result typed as the shared render-engine interface. Nothing
 * here holds state between calls.
 */
package com.telvilia.mobile.domain.wish.di

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishUActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.wish.log.SellerFollowListLogger
import com.telvilia.mobile.domain.wish.log.SellerFollowListLoggerImpl
import com.telvilia.mobile.domain.wish.log.WishListLoggingInteractor2
import com.telvilia.mobile.domain.wish.module.WishUActionHandlerImpl
import com.telvilia.mobile.domain.wish.module.WishUWidgetDependencyFactoryProxyImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
interface WishFragmentModule {

    /**
     * Hilt supplies SellerFollowListLoggerImpl wherever SellerFollowListLogger is injected,
     * keeping one instance per fragment component.
     */
    @Binds
    @FragmentScoped
    fun bindSellerFollowListLogger(impl: SellerFollowListLoggerImpl): SellerFollowListLogger

    companion object {

        /**
         * Returns a new WishListLoggingInteractor2 on every call, built from the given font scale
         * provider.
         */
        fun provideWishListLogging(fontScaleInfoProvider: FontScaleInfoProvider): WishListLogging {
            return WishListLoggingInteractor2(fontScaleInfoProvider)
        }

        fun provideUActionHandlerFactory(implFactory: WishUActionHandlerImpl.AssistedFactory): WishUActionHandler.AssistedFactory {
            // Adapts the implementation's factory to the interface's factory; each invocation
            // calls implFactory.create once, with the five arguments forwarded in the order they
            // were received.
            return WishUActionHandler.AssistedFactory { uWidgetActionDataProvider, lifecycleScopeProvider, hasScopedModuleContainer, wishRemoveActionHandler, wishFilterActionHandler ->
                createActionHandler(
                    implFactory,
                    uWidgetActionDataProvider,
                    lifecycleScopeProvider,
                    hasScopedModuleContainer,
                    wishRemoveActionHandler,
                    wishFilterActionHandler
                )
            }
        }

        fun provideWidgetDependencyFactoryProxyFactory(implFactory: WishUWidgetDependencyFactoryProxyImpl.AssistedFactory): WishUWidgetDependencyFactoryProxy.AssistedFactory {
            // Same adapter pattern as the action handler factory, here taking an impression
            // strategy in place of the action data provider.
            return WishUWidgetDependencyFactoryProxy.AssistedFactory { lifecycleScopeProvider, hasScopedModuleContainer, impressionStrategy, wishRemoveActionHandler, wishFilterActionHandler ->
                createWidgetDependencyFactoryProxy(
                    implFactory,
                    lifecycleScopeProvider,
                    hasScopedModuleContainer,
                    impressionStrategy,
                    wishRemoveActionHandler,
                    wishFilterActionHandler
                )
            }
        }

        /**
         * Only indirection between the lambda and implFactory.create, returning the result typed
         * as UActionHandler.
         */
        private fun createActionHandler(
            factory: WishUActionHandlerImpl.AssistedFactory,
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider,
            hasScopedModuleContainer: HasScopedModuleContainer,
            wishRemoveActionHandler: WishRemoveActionHandler,
            wishFilterActionHandler: WishFilterActionHandler
        ): UActionHandler {
            // Argument order must match the create signature; the five parameters here all have
            // distinct types.
            return factory.create(
                uWidgetActionDataProvider,
                lifecycleScopeProvider,
                hasScopedModuleContainer,
                wishRemoveActionHandler,
                wishFilterActionHandler
            )
        }

        /**
         * Same as createActionHandler, but the result is typed as UWidgetDependencyFactoryProxy.
         */
        private fun createWidgetDependencyFactoryProxy(
            factory: WishUWidgetDependencyFactoryProxyImpl.AssistedFactory,
            lifecycleScopeProvider: LifecycleScopeProvider,
            hasScopedModuleContainer: HasScopedModuleContainer,
            impressionStrategy: WidgetImpressionStrategy,
            wishRemoveActionHandler: WishRemoveActionHandler,
            wishFilterActionHandler: WishFilterActionHandler
        ): UWidgetDependencyFactoryProxy {
            // Forwards lifecycle scope, container, impression strategy and both action handlers in
            // the order received.
            return factory.create(
                lifecycleScopeProvider,
                hasScopedModuleContainer,
                impressionStrategy,
                wishRemoveActionHandler,
                wishFilterActionHandler
            )
        }

    }
}
