/*
 * Dagger factory that builds FbiUseCaseProviderImpl from three injected providers. Each get() call
 * pulls a network client, a crash reporting wrapper and an API error logger from those providers
 * and passes them to the constructor, so each call yields a new provider instance.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FbiUseCaseProviderImpl_Factory implements Factory<FbiUseCaseProviderImpl> {
    private Provider<CoupangNetwork> networkProvider;

    private Provider<CrashlyticsWrapper> wrapperProvider;

    private Provider<ApiErrorLogger> loggerProvider;

    @Override
    public FbiUseCaseProviderImpl get() {
        return newInstance(networkProvider.get(), wrapperProvider.get(), loggerProvider.get());
    }

    /**
     * Static entry that lets a component construct the implementation directly from dependencies
     * it has already resolved, without going through the provider fields.
     */
    public static FbiUseCaseProviderImpl newInstance(CoupangNetwork network,
        CrashlyticsWrapper wrapper, ApiErrorLogger logger) {
        return new FbiUseCaseProviderImpl(network, wrapper, logger);
    }
}
