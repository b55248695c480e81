/*
 * Supplies the access-flow UrlParamsBuilderProvider.BuilderFactory by forwarding to
 * CheckoutSingletonModule.Companion.provideAccessUrlParamsBuilder. It needs no other dependency,
 * and with no scope in its metadata the companion is asked again on each request.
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
public final class CheckoutSingletonModule_Companion_ProvideAccessUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
    @Override // javax.inject.Provider
    public UrlParamsBuilderProvider.BuilderFactory get() {
        return provideAccessUrlParamsBuilder();
    }

    /**
     * Callers that only need the value can use this static method without constructing the
     * factory. get() does no more than call it.
     */
    public static UrlParamsBuilderProvider.BuilderFactory provideAccessUrlParamsBuilder() {
        return (UrlParamsBuilderProvider.BuilderFactory) Preconditions.d(CheckoutSingletonModule.Companion.provideAccessUrlParamsBuilder());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideAccessUrlParamsBuilderFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideAccessUrlParamsBuilderFactory();

        private InstanceHolder() {
        }
    }
}
