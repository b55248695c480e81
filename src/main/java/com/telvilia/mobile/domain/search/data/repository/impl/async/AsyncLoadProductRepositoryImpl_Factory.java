/*
 * Dagger factory that builds an AsyncLoadProductRepositoryImpl. get() takes an
 * AsyncLoadProductDataSource from sourceProvider and passes it to the static newInstance, which
 * calls the constructor directly. The provider is asked again on every get() call, and each call
 * returns a new repository.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.async;

import com.telvilia.mobile.domain.search.data.datasource.async.AsyncLoadProductDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsyncLoadProductRepositoryImpl_Factory implements Factory<AsyncLoadProductRepositoryImpl> {
  private Provider<AsyncLoadProductDataSource> sourceProvider;

  @Override
  public AsyncLoadProductRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static AsyncLoadProductRepositoryImpl newInstance(AsyncLoadProductDataSource source) {
    return new AsyncLoadProductRepositoryImpl(source);
  }
}
