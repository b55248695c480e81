/*
 * Dagger factory for SimpleUrlParamsBuilder. get takes the network from networkProvider and hands
 * it to newInstance, which calls the constructor; callers may also call newInstance directly.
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
public final class SimpleUrlParamsBuilder_Factory implements Factory<SimpleUrlParamsBuilder> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SimpleUrlParamsBuilder get() {
    return newInstance(networkProvider.get());
  }

  public static SimpleUrlParamsBuilder newInstance(CoupangNetwork network) {
    return new SimpleUrlParamsBuilder(network);
  }
}
