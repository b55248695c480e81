/*
 * Supplies SimilarButtonRepositoryImpl objects, each wired to a SimilarButtonDataSource obtained
 * from the provider when it is created.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.SimilarButtonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarButtonRepositoryImpl_Factory implements Factory<SimilarButtonRepositoryImpl> {
  private Provider<SimilarButtonDataSource> sourceProvider;

  @Override
  public SimilarButtonRepositoryImpl get() {
    // Resolves the data source first, then constructs, so each call returns a distinct repository.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static entry point for building the repository directly when a data source is already at hand,
   * without going through the provider.
   */
  public static SimilarButtonRepositoryImpl newInstance(SimilarButtonDataSource source) {
    return new SimilarButtonRepositoryImpl(source);
  }
}
