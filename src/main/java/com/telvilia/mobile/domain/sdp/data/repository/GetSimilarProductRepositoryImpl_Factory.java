/*
 * Dagger factory for GetSimilarProductRepositoryImpl that injects the GetSimilarProductDataSource
 * held by its single provider.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.GetSimilarProductDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetSimilarProductRepositoryImpl_Factory implements Factory<GetSimilarProductRepositoryImpl> {
  private Provider<GetSimilarProductDataSource> sourceProvider;

  // The provider is read on each call and newInstance constructs a new repository, because no
  // scope is recorded for this binding.
  @Override
  public GetSimilarProductRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static GetSimilarProductRepositoryImpl newInstance(GetSimilarProductDataSource source) {
    return new GetSimilarProductRepositoryImpl(source);
  }
}
