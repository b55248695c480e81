/*
 * Dagger factory that builds an AIChatRemoteDataSourceImpl from a network client and a network
 * utility provider.
 */
package com.telvilia.mobile.common.data.datasource.aichat;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIChatRemoteDataSourceImpl_Factory implements Factory<AIChatRemoteDataSourceImpl> {
    private Provider<CoupangNetwork> networkProvider;
    private Provider<NetworkUtilProvider> networkUtilProvider;

    @Override
    public AIChatRemoteDataSourceImpl get() {
        // Both providers are read on every get, so each call constructs a fresh instance and no
        // caching happens in this factory.
        return newInstance(networkProvider.get(), networkUtilProvider.get());
    }

    /**
     * Constructs the implementation directly from already resolved dependencies, bypassing the
     * providers.
     */
    public static AIChatRemoteDataSourceImpl newInstance(CoupangNetwork network, NetworkUtilProvider networkUtilProvider) {
        return new AIChatRemoteDataSourceImpl(network, networkUtilProvider);
    }
}
