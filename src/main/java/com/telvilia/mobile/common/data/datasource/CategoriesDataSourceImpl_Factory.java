/*
 * Dagger factory for CategoriesDataSourceImpl: get fetches the network client from its provider at
 * call time and passes it to newInstance, so every call yields a new data source wrapping that
 * client.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesDataSourceImpl_Factory implements Factory<CategoriesDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public CategoriesDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static CategoriesDataSourceImpl newInstance(CoupangNetwork network) {
    return new CategoriesDataSourceImpl(network);
  }
}
