/*
 * Creates HomeLingoRepositoryImpl objects backed by a HomeLingoDataSource. get() reads the source
 * provider, and newInstance passes the source to the constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.HomeLingoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HomeLingoRepositoryImpl_Factory implements Factory<HomeLingoRepositoryImpl> {
  private Provider<HomeLingoDataSource> sourceProvider;

  @Override
  public HomeLingoRepositoryImpl get() {
    // The provider is read on each call, and the returned repository is not kept by this factory.
    return newInstance(sourceProvider.get());
  }

  public static HomeLingoRepositoryImpl newInstance(HomeLingoDataSource source) {
    return new HomeLingoRepositoryImpl(source);
  }
}
