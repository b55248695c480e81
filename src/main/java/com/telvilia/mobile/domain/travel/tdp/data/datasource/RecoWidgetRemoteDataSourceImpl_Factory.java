/*
 * Factory that builds a RecoWidgetRemoteDataSourceImpl for Dagger. Each get() call takes a network
 * object from networkProvider and passes it to newInstance, which calls the constructor. Nothing
 * is cached here, so every call returns a new instance.
 */
package com.telvilia.mobile.domain.travel.tdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecoWidgetRemoteDataSourceImpl_Factory implements Factory<RecoWidgetRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RecoWidgetRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Builds an instance directly from a network object given by the caller, with no provider
   * involved.
   */
  public static RecoWidgetRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new RecoWidgetRemoteDataSourceImpl(network);
  }
}
