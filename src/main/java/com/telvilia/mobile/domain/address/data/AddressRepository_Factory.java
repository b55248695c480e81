/*
 * Dagger factory that builds an AddressRepository from an AddressApi and an
 * INetworkResponseMapper, both taken from providers.
 */
package com.telvilia.mobile.domain.address.data;

import com.telvilia.mobile.domain.address.data.network.AddressApi;
import com.telvilia.mobile.domain.address.data.network.INetworkResponseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressRepository_Factory implements Factory<AddressRepository> {
    private Provider apiProvider;
    private Provider mapperProvider;

    @Override
    public AddressRepository get() {
        // Each call to get asks both providers again and casts their raw results, so every call
        // builds a new repository. A provider that yields the wrong type fails here with a
        // ClassCastException.
        return newInstance((AddressApi) apiProvider.get(), (INetworkResponseMapper) mapperProvider.get());
    }

    public static AddressRepository newInstance(AddressApi api, INetworkResponseMapper mapper) {
        return new AddressRepository(api, mapper);
    }
}
