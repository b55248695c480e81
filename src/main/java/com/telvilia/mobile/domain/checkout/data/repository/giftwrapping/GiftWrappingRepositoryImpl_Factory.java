/*
 * Dagger-generated factory for GiftWrappingRepositoryImpl. Each get() call pulls a
 * GiftWrappingRemoteDataSource from its provider and wraps it in a new repository.
 */
package com.telvilia.mobile.domain.checkout.data.repository.giftwrapping;

import com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping.GiftWrappingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftWrappingRepositoryImpl_Factory implements Factory<GiftWrappingRepositoryImpl> {
  private final Provider<GiftWrappingRemoteDataSource> sourceProvider;

  public GiftWrappingRepositoryImpl_Factory(Provider<GiftWrappingRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GiftWrappingRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static constructor path for callers that already hold a data source and do not need the
   * provider.
   */
  public static GiftWrappingRepositoryImpl newInstance(GiftWrappingRemoteDataSource source) {
    return new GiftWrappingRepositoryImpl(source);
  }
}
