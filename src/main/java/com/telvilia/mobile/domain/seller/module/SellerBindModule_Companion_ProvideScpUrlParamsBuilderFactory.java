/*
 * Generated factory that hands out the SCP url params builder factory taken from
 * SellerBindModule's companion and passed through Preconditions.d.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellerBindModule_Companion_ProvideScpUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    @Override
    public UrlParamsBuilderProvider.BuilderFactory get() {
        // Each get() obtains a new lambda from the companion, and builders are created only when
        // that lambda is invoked.
        return provideScpUrlParamsBuilder();
    }

    public static UrlParamsBuilderProvider.BuilderFactory provideScpUrlParamsBuilder() {
        return Preconditions.d(SellerBindModule.companion.provideScpUrlParamsBuilder());
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this nested class.
     */
    private static final class InstanceHolder {
        static final SellerBindModule_Companion_ProvideScpUrlParamsBuilderFactory INSTANCE = new SellerBindModule_Companion_ProvideScpUrlParamsBuilderFactory();
    }
}
