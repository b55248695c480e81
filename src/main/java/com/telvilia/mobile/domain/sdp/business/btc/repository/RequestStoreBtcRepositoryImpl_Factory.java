/*
 * Supplies RequestStoreBtcRepositoryImpl instances to Dagger. It resolves a
 * RequestStoreBtcDataSource from its provider and hands it to the repository constructor. Each get
 * builds a fresh repository, and the factory keeps no instance of its own.
 */
package com.telvilia.mobile.domain.sdp.business.btc.repository;

import com.telvilia.mobile.domain.sdp.business.btc.datasource.RequestStoreBtcDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStoreBtcRepositoryImpl_Factory implements Factory<RequestStoreBtcRepositoryImpl> {
  private Provider<RequestStoreBtcDataSource> sourceProvider;

  @Override
  public RequestStoreBtcRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static RequestStoreBtcRepositoryImpl newInstance(RequestStoreBtcDataSource source) {
    return new RequestStoreBtcRepositoryImpl(source);
  }
}
