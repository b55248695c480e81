/*
 * Dagger factory for the floating nudge remote source implementation: get() takes a network client
 * from its provider and passes it to newInstance, which calls the constructor and can also be used
 * directly with an explicit client.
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
public final class FloatingNudgeRemoteDataSourceImpl_Factory implements Factory<FloatingNudgeRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public FloatingNudgeRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static FloatingNudgeRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new FloatingNudgeRemoteDataSourceImpl(network);
  }
}
