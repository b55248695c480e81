/*
 * Implements the assisted factory interface by forwarding the runtime action data provider and
 * lifecycle scope provider to the generated handler factory, which supplies the injected
 * dependencies.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SduiAddToCartUActionHandler_AssistedFactory_Impl implements SduiAddToCartUActionHandler.AssistedFactory {
    private final SduiAddToCartUActionHandler_Factory factory;

    SduiAddToCartUActionHandler_AssistedFactory_Impl(SduiAddToCartUActionHandler_Factory factory) {
        this.factory = factory;
    }

    @Override
    public SduiAddToCartUActionHandler create(UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider) {
        // Nothing is cached: each create builds a new handler.
        return this.factory.get(actionDataProvider, scopeProvider);
    }
}
