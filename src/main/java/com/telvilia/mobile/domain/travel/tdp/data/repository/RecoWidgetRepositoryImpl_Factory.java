/*
 * Factory that builds a RecoWidgetRepositoryImpl for Dagger. Each get() call takes a
 * RecoWidgetRemoteDataSource from sourceProvider and hands it to newInstance, which calls the
 * constructor. No instance is kept, so every call creates a new repository.
 */
package com.telvilia.mobile.domain.travel.tdp.data.repository;

import com.telvilia.mobile.domain.travel.tdp.data.datasource.RecoWidgetRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecoWidgetRepositoryImpl_Factory implements Factory<RecoWidgetRepositoryImpl> {
  private Provider<RecoWidgetRemoteDataSource> sourceProvider;

  @Override
  public RecoWidgetRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets a caller build the repository straight from a data source it already holds, without going
   * through a provider.
   */
  public static RecoWidgetRepositoryImpl newInstance(RecoWidgetRemoteDataSource source) {
    return new RecoWidgetRepositoryImpl(source);
  }
}
