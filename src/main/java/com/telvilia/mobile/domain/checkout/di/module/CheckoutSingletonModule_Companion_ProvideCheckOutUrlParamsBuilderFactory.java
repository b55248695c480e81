/*
 * Produces the checkout UrlParamsBuilderProvider.BuilderFactory by passing a CampaignLogProvider
 * to CheckoutSingletonModule.Companion.provideCheckOutUrlParamsBuilder. Unlike the parameterless
 * sibling factories, it holds a Provider for that dependency and resolves it inside get(). The
 * campaign logger is therefore fetched when a builder factory is requested, not when this factory
 * is created.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_Companion_ProvideCheckOutUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    /**
     * Set once by the constructor. Each get() calls it a single time.
     */
    private Provider<CampaignLogProvider> campaignLogProvider;

    public CheckoutSingletonModule_Companion_ProvideCheckOutUrlParamsBuilderFactory(Provider<CampaignLogProvider> provider) {
        this.campaignLogProvider = provider;
    }

    @Override // javax.inject.Provider
    public UrlParamsBuilderProvider.BuilderFactory get() {
        return provideCheckOutUrlParamsBuilder(this.campaignLogProvider.get());
    }

    /**
     * Static form for callers that already hold a CampaignLogProvider. get() reaches it only after
     * resolving the stored provider.
     */
    public static UrlParamsBuilderProvider.BuilderFactory provideCheckOutUrlParamsBuilder(CampaignLogProvider campaignLogProvider) {
        return (UrlParamsBuilderProvider.BuilderFactory) Preconditions.d(CheckoutSingletonModule.Companion.provideCheckOutUrlParamsBuilder(campaignLogProvider));
    }
}
