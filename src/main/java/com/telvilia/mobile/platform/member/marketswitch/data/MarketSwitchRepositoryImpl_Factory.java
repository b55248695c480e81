/*
 * Dagger factory for MarketSwitchRepositoryImpl; get takes a MarketSwitchRemoteDataSource from
 * sourceProvider and hands it to newInstance, so every call builds a new repository.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MarketSwitchRepositoryImpl_Factory implements Factory<MarketSwitchRepositoryImpl> {
    private Provider<MarketSwitchRemoteDataSource> sourceProvider;

    @Override
    public MarketSwitchRepositoryImpl get() {
      return newInstance(sourceProvider.get());
    }

    /**
     * Usable without a provider when a data source is already at hand.
     */
    public static MarketSwitchRepositoryImpl newInstance(MarketSwitchRemoteDataSource source) {
      return new MarketSwitchRepositoryImpl(source);
    }
}
