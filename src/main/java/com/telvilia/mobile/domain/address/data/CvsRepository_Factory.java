/*
 * Dagger factory that builds a CvsRepository from a CvsApi and an INetworkResponseMapper, both
 * taken from providers.
 */
package com.telvilia.mobile.domain.address.data;

import com.telvilia.mobile.domain.address.data.network.CvsApi;
import com.telvilia.mobile.domain.address.data.network.INetworkResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvsRepository_Factory implements Factory<CvsRepository> {
    private Provider apiProvider;
    private Provider mapperProvider;

    @Override
    public CvsRepository get() {
        // Each call to get asks both providers again and casts their raw results, so every call
        // builds a new repository. A provider that yields the wrong type fails here with a
        // ClassCastException.
        return newInstance((CvsApi) apiProvider.get(), (INetworkResponseMapper) mapperProvider.get());
    }

    public static CvsRepository newInstance(CvsApi api, INetworkResponseMapper mapper) {
        return new CvsRepository(api, mapper);
    }
}
