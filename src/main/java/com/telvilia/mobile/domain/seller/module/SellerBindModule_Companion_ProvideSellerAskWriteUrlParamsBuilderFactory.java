/*
 * Generated factory that hands out the SellerAskWriteUrlParamsBuilder factory from
 * SellerBindModule's companion, passed through Preconditions.d.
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
public final class SellerBindModule_Companion_ProvideSellerAskWriteUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    @Override
    public UrlParamsBuilderProvider.BuilderFactory get() {
        // Nothing is cached here: every get() returns a new BuilderFactory, and every invocation
        // of that factory builds a new SellerAskWriteUrlParamsBuilder.
        return provideSellerAskWriteUrlParamsBuilder();
    }

    public static UrlParamsBuilderProvider.BuilderFactory provideSellerAskWriteUrlParamsBuilder() {
        return Preconditions.d(SellerBindModule.companion.provideSellerAskWriteUrlParamsBuilder());
    }

    /**
     * Holder idiom: INSTANCE is created only when this nested class is first accessed.
     */
    private static final class InstanceHolder {
        static final SellerBindModule_Companion_ProvideSellerAskWriteUrlParamsBuilderFactory INSTANCE = new SellerBindModule_Companion_ProvideSellerAskWriteUrlParamsBuilderFactory();
    }
}
