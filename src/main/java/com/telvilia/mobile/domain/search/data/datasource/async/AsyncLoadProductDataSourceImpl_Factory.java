/*
 * Creates AsyncLoadProductDataSourceImpl for injection. The binding is unscoped, and get takes the
 * network client from its provider and passes it to newInstance, so each call builds a new
 * instance; newInstance also serves callers that already hold a client.
 */
package com.telvilia.mobile.domain.search.data.datasource.async;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsyncLoadProductDataSourceImpl_Factory implements Factory<AsyncLoadProductDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public AsyncLoadProductDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static AsyncLoadProductDataSourceImpl newInstance(CoupangNetwork network) {
    return new AsyncLoadProductDataSourceImpl(network);
  }
}
