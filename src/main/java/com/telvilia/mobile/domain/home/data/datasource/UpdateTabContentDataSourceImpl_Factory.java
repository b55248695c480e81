/*
 * Creates UpdateTabContentDataSourceImpl objects from one network dependency. get() reads
 * networkProvider and passes the value through newInstance to the constructor.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateTabContentDataSourceImpl_Factory implements Factory<UpdateTabContentDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UpdateTabContentDataSourceImpl get() {
    // Reads the provider anew on each call and returns a fresh object that this factory does not
    // keep.
    return newInstance(networkProvider.get());
  }

  public static UpdateTabContentDataSourceImpl newInstance(CoupangNetwork network) {
    return new UpdateTabContentDataSourceImpl(network);
  }
}
