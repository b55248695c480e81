/*
 * Builds SduiAddToCartUActionHandler by combining two values supplied per call, an action data
 * provider and a lifecycle scope provider, with an add-to-cart use case and a Crashlytics wrapper
 * taken from providers. It implements no Factory interface because get needs those per-call
 * arguments; the assisted factory implementation calls it.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SduiAddToCartUActionHandler_Factory {
    private Provider<AddToCartUseCase> atcucProvider;
    private Provider<CrashlyticsWrapper> wrapperProvider;

    public SduiAddToCartUActionHandler_Factory(Provider<AddToCartUseCase> atcucProvider, Provider<CrashlyticsWrapper> wrapperProvider) {
        this.atcucProvider = atcucProvider;
        this.wrapperProvider = wrapperProvider;
    }

    public SduiAddToCartUActionHandler get(UWidgetActionDataProvider actionDataProvider, LifecycleScopeProvider scopeProvider) {
        // The add-to-cart use case comes from a Singleton binding, so every handler built here
        // shares it.
        return newInstance(actionDataProvider, scopeProvider, this.atcucProvider.get(), this.wrapperProvider.get());
    }

    /**
     * Arguments go to the constructor in the order data provider, scope provider, use case,
     * wrapper.
     */
    public static SduiAddToCartUActionHandler newInstance(UWidgetActionDataProvider dataProvider, LifecycleScopeProvider scopeProvider, AddToCartUseCase atcucProvider, CrashlyticsWrapper wrapperProvider) {
        return new SduiAddToCartUActionHandler(dataProvider, scopeProvider, atcucProvider, wrapperProvider);
    }
}
