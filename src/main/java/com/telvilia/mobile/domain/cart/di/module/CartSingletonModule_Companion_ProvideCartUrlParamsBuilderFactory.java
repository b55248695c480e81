/*
 * Builds the cart's UrlParamsBuilderProvider.BuilderFactory by handing campaign-log, app-info and
 * network dependencies to CartSingletonModule.Companion.provideCartUrlParamsBuilder. get()
 * resolves each provider on every call and is unscoped, so each call yields whatever value the
 * module method returns that time.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.cart.util.AppInfoUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    private Provider<AppInfoUtilProvider> appInfoUtilProvider;
    private Provider<CampaignLogProvider> campaignLogProvider;
    private Provider<CoupangNetwork> networkProvider;

    @Override
    public UrlParamsBuilderProvider.BuilderFactory get() {
        // Arguments go in module-method order, with the campaign log first. This differs from
        // field order, where the app-info provider is declared first.
        return provideCartUrlParamsBuilder(this.campaignLogProvider.get(), this.appInfoUtilProvider.get(), this.networkProvider.get());
    }

    /**
     * Static path for callers that already hold the three dependencies; it skips providers
     * entirely.
     */
    public static UrlParamsBuilderProvider.BuilderFactory provideCartUrlParamsBuilder(CampaignLogProvider campaignLogProvider, AppInfoUtilProvider appInfoUtilProvider, CoupangNetwork coupangNetwork) {
        UrlParamsBuilderProvider.BuilderFactory builderFactory = (UrlParamsBuilderProvider.BuilderFactory) Preconditions.d(CartSingletonModule.Companion.provideCartUrlParamsBuilder(campaignLogProvider, appInfoUtilProvider, coupangNetwork));
        return builderFactory;
    }
}
