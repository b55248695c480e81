/*
 * Supplies the wish screen's fragment-scoped dependencies to Hilt: a wish-list logger chosen by a
 * feature flag, and two assisted factories that callers see only through their common-module
 * interfaces. Each provided factory is a lambda that passes its runtime arguments, in the same
 * order, to a private helper, which hands them on to the generated factory of the matching
 * implementation. Callers therefore depend only on the WishU* interfaces, while Dagger builds the
 * Impl classes from these runtime arguments plus whatever it injects itself.
 */
package com.telvilia.mobile.domain.wish

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishUActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.wish.log.WishListLoggingInteractor
import com.telvilia.mobile.domain.wish.log.WishListLoggingInteractor2
import com.telvilia.mobile.domain.wish.module.WishUActionHandlerImpl
import com.telvilia.mobile.domain.wish.module.WishUWidgetDependencyFactoryProxyImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The interface itself declares no abstract bindings, so all of its bindings come from the
 * companion object below.
 */
@Module
@InstallIn(FragmentComponent::class)
interface WishFragmentModule {

    companion object {
        /**
         * This binding has no scope, so each injection site triggers a new selection and gets a
         * fresh logger. Both branches are lambdas, so only the implementation the selector picks
         * is ever constructed.
         */
        @Provides
        fun provideWishListLogging(): WishListLogging = FeatureControl.selectByFlag(
            flagId = "PEQA-40215",
            new = {
                WishListLoggingInteractor2()
            },
            old = {
                WishListLoggingInteractor()
            },
        )

        /**
         * The SAM lambda adapts the impl factory to the interface factory, so callers never see
         * WishUActionHandlerImpl. The inferred return type is WishUActionHandler.AssistedFactory,
         * and that is the key Dagger binds.
         */
        @Provides
        fun provideActionHandlerFactory(implFactory: WishUActionHandlerImpl.AssistedFactory) =
            WishUActionHandler.AssistedFactory { uWidgetActionDataProvider,
                                                 lifecycleScopeProvider,
                                                 hasScopedModuleContainer,
                                                 wishRemoveActionHandler,
                                                 wishFilterActionHandler ->
                createActionHandler(
                    implFactory,
                    uWidgetActionDataProvider,
                    lifecycleScopeProvider,
                    hasScopedModuleContainer,
                    wishRemoveActionHandler,
                    wishFilterActionHandler,
                )
            }

        private fun createActionHandler(
            factory: WishUActionHandlerImpl.AssistedFactory,
            uWidgetActionDataProvider: UWidgetActionDataProvider,
            lifecycleScopeProvider: LifecycleScopeProvider,
            hasScopedModuleContainer: HasScopedModuleContainer,
            wishRemoveActionHandler: WishRemoveActionHandler,
            wishFilterActionHandler: WishFilterActionHandler,
        ): UActionHandler = factory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
            hasScopedModuleContainer,
            wishRemoveActionHandler,
            wishFilterActionHandler,
        )

        /**
         * This follows the action-handler factory above, except that it takes an impression
         * strategy in place of the action data provider.
         */
        @Provides
        fun provideWidgetDependencyFactoryProxyFactory(
            implFactory: WishUWidgetDependencyFactoryProxyImpl.AssistedFactory,
        ) = WishUWidgetDependencyFactoryProxy.AssistedFactory {
                // Lambda parameters are positional, and their names differ from the helper's. If
                // the interface's parameter order changes, these arguments must be reordered to
                // match, or a mismatch can go unnoticed wherever two parameters share a type.
                scopeProvider,
                scopedModuleContainer,
                impressionStrategy,
                removeHandler,
                filterHandler,
            ->
            createWidgetDependencyFactoryProxy(
                implFactory,
                scopeProvider,
                scopedModuleContainer,
                impressionStrategy,
                removeHandler,
                filterHandler,
            )
        }

        /**
         * The declared return type exposes only UWidgetDependencyFactoryProxy, not the Impl
         * produced by the generated factory.
         */
        private fun createWidgetDependencyFactoryProxy(
            factory: WishUWidgetDependencyFactoryProxyImpl.AssistedFactory,
            lifecycleScopeProvider: LifecycleScopeProvider,
            hasScopedModuleContainer: HasScopedModuleContainer,
            impressionStrategy: WidgetImpressionStrategy,
            wishRemoveActionHandler: WishRemoveActionHandler,
            wishFilterActionHandler: WishFilterActionHandler,
        ): UWidgetDependencyFactoryProxy = factory.create(
            lifecycleScopeProvider,
            hasScopedModuleContainer,
            impressionStrategy,
            wishRemoveActionHandler,
            wishFilterActionHandler,
        )
    }
}
