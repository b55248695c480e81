/*
 * Dagger factory for the affiliate marketing remote source implementation: get() takes a network
 * client from its provider and hands it to newInstance, which calls the constructor and can also
 * be called directly with an explicit client.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AffiliateMarketingRemoteSourceImpl_Factory implements Factory<AffiliateMarketingRemoteSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public AffiliateMarketingRemoteSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static AffiliateMarketingRemoteSourceImpl newInstance(CoupangNetwork network) {
    return new AffiliateMarketingRemoteSourceImpl(network);
  }
}
