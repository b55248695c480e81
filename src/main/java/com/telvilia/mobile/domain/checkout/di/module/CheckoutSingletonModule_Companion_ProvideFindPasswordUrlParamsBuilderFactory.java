/*
 * Supplies the find-password UrlParamsBuilderProvider.BuilderFactory through
 * CheckoutSingletonModule.Companion.provideFindPasswordUrlParamsBuilder. Unlike the checkout and
 * purchase builder factories, it takes no CampaignLogProvider, so nothing needs resolving before
 * the companion is called. The binding is unscoped.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_Companion_ProvideFindPasswordUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    @Override // javax.inject.Provider
    public UrlParamsBuilderProvider.BuilderFactory get() {
        return provideFindPasswordUrlParamsBuilder();
    }

    /**
     * Forwards straight to the companion. The cast restores the BuilderFactory type after the
     * Preconditions.d call.
     */
    public static UrlParamsBuilderProvider.BuilderFactory provideFindPasswordUrlParamsBuilder() {
        return (UrlParamsBuilderProvider.BuilderFactory) Preconditions.d(CheckoutSingletonModule.Companion.provideFindPasswordUrlParamsBuilder());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideFindPasswordUrlParamsBuilderFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideFindPasswordUrlParamsBuilderFactory();

        private InstanceHolder() {
        }
    }
}
