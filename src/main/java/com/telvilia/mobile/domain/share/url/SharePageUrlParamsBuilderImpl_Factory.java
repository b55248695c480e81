/*
 * Dagger factory for SharePageUrlParamsBuilderImpl: get resolves the network dependency from
 * networkProvider on each call and passes it to newInstance, which builds a new builder around it.
 */
package com.telvilia.mobile.domain.share.url;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SharePageUrlParamsBuilderImpl_Factory implements Factory<SharePageUrlParamsBuilderImpl> {
  private Provider<CoupangNetwork> networkProvider;

  public static SharePageUrlParamsBuilderImpl newInstance(CoupangNetwork network) {
    return new SharePageUrlParamsBuilderImpl(network);
  }

  @Override
  public SharePageUrlParamsBuilderImpl get() {
    return newInstance(networkProvider.get());
  }
}
