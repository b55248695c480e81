/*
 * Dagger factory that builds PlpModelProviderImpl from a network provider. get asks the provider
 * for a CoupangNetwork on every call and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.telvilia.mobile.domain.plp.util;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpModelProviderImpl_Factory implements Factory<PlpModelProviderImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  public PlpModelProviderImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public PlpModelProviderImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Lets a caller that already holds a network build the object without going through a Provider.
   */
  public static PlpModelProviderImpl newInstance(CoupangNetwork network) {
    return new PlpModelProviderImpl(network);
  }
}
