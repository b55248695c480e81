/*
 * Produces the purchase-flow UrlParamsBuilderProvider.BuilderFactory by handing a
 * CampaignLogProvider to CheckoutSingletonModule.Companion.providePurchaseUrlParamsBuilder. It
 * matches the checkout builder factory in shape: the CampaignLogProvider Provider is stored at
 * construction and resolved on each get(), so the companion always receives a current instance.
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
public final class CheckoutSingletonModule_Companion_ProvidePurchaseUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    /**
     * Set once by the constructor. It is asked for a CampaignLogProvider once per get() call.
     */
    private Provider<CampaignLogProvider> campaignLogProvider;

    public CheckoutSingletonModule_Companion_ProvidePurchaseUrlParamsBuilderFactory(Provider<CampaignLogProvider> provider) {
        this.campaignLogProvider = provider;
    }

    @Override // javax.inject.Provider
    public UrlParamsBuilderProvider.BuilderFactory get() {
        return providePurchaseUrlParamsBuilder(this.campaignLogProvider.get());
    }

    /**
     * Static path for callers that already have a CampaignLogProvider. get() resolves the stored
     * provider and then ends up here.
     */
    public static UrlParamsBuilderProvider.BuilderFactory providePurchaseUrlParamsBuilder(CampaignLogProvider campaignLogProvider) {
        return (UrlParamsBuilderProvider.BuilderFactory) Preconditions.d(CheckoutSingletonModule.Companion.providePurchaseUrlParamsBuilder(campaignLogProvider));
    }
}
