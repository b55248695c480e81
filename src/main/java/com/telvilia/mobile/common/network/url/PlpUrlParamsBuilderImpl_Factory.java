/*
 * Dagger factory for PlpUrlParamsBuilderImpl. get reads the network from networkProvider and
 * passes it to newInstance, which calls the constructor; callers can also use newInstance directly
 * with a network.
 */
package com.telvilia.mobile.common.network.url;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpUrlParamsBuilderImpl_Factory implements Factory<PlpUrlParamsBuilderImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public PlpUrlParamsBuilderImpl get() {
    return newInstance(networkProvider.get());
  }

  public static PlpUrlParamsBuilderImpl newInstance(CoupangNetwork network) {
    return new PlpUrlParamsBuilderImpl(network);
  }
}
