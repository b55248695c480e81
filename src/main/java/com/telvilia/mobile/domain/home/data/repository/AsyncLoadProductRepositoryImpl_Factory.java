/*
 * Creates AsyncLoadProductRepositoryImpl objects backed by an AsyncLoadProductDataSource. get()
 * reads the source provider, and newInstance passes the source to the constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.AsyncLoadProductDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AsyncLoadProductRepositoryImpl_Factory implements Factory<AsyncLoadProductRepositoryImpl> {
  private Provider<AsyncLoadProductDataSource> sourceProvider;

  @Override
  public AsyncLoadProductRepositoryImpl get() {
    // Each call reads the provider again and builds a new repository; this factory caches nothing.
    return newInstance(sourceProvider.get());
  }

  public static AsyncLoadProductRepositoryImpl newInstance(AsyncLoadProductDataSource source) {
    return new AsyncLoadProductRepositoryImpl(source);
  }
}
