/*
 * Dagger factory that builds MarketSwitchRemoteDataSourceImpl around a MarketSwitchApi; get pulls
 * the API from apiProvider each time, so every call returns a new instance.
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
public final class MarketSwitchRemoteDataSourceImpl_Factory implements Factory<MarketSwitchRemoteDataSourceImpl> {
    private Provider<MarketSwitchApi> apiProvider;

    @Override
    public MarketSwitchRemoteDataSourceImpl get() {
      return newInstance(apiProvider.get());
    }

    /**
     * Static path for building an instance directly from an API already at hand.
     */
    public static MarketSwitchRemoteDataSourceImpl newInstance(MarketSwitchApi api) {
      return new MarketSwitchRemoteDataSourceImpl(api);
    }
}
