/*
 * Dagger factory that builds a ReplaceCartRemoteDataSourceImpl from a network client; get()
 * fetches the client from its provider and passes it to newInstance.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplaceCartRemoteDataSourceImpl_Factory implements Factory<ReplaceCartRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public ReplaceCartRemoteDataSourceImpl get() {
    return newInstance(coupangNetworkProvider.get());
  }

  /**
   * Builds with the given client and skips the provider; each call returns a new instance.
   */
  public static ReplaceCartRemoteDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
    return new ReplaceCartRemoteDataSourceImpl(coupangNetwork);
  }
}
