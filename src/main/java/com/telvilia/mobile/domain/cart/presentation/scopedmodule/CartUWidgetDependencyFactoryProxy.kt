/*
 * Supplies the render engine with cart-specific dependencies. Each call to createActionHandler
 * builds a new CartUActionHandler bound to the given widget data provider. The cart handler,
 * action callbacks, lifecycle scope and use case are shared by all handlers it creates, and the
 * tracking logger is handed back unchanged.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCommonActionHandler

class CartUWidgetDependencyFactoryProxy(
        private val cartCommonActionHandler: CartCommonActionHandler,
        private val action: CartCommonActionHandler.Action,
        private val scopeProvider: LifecycleScopeProvider,
        private val trackingLogger: TrackingLogger,
        private val addToCartUseCase: AddToCartUseCase
) : UWidgetDependencyFactoryProxy {
    override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): CartUActionHandler {
        // A fresh handler per provider keeps each widget's view and VO lookups separate.
        return CartUActionHandler(uWidgetActionDataProvider = uWidgetActionDataProvider,
                cartCommonActionHandler = cartCommonActionHandler,
                action = action,
                scopeProvider = scopeProvider,
                addToCartUseCase = addToCartUseCase)
    }

    override fun getTrackingLogger(): TrackingLogger {
        return trackingLogger
    }
}
