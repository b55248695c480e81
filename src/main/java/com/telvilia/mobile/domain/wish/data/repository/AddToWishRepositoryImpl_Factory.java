/*
 * Builds AddToWishRepositoryImpl for dependency injection. get takes an AddToWishDataSource from
 * the held provider and passes it to newInstance, which wraps that source in a new repository.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.wish.data.datasource.AddToWishDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToWishRepositoryImpl_Factory implements Factory<AddToWishRepositoryImpl> {
  private Provider<AddToWishDataSource> sourceProvider;

  @Override
  public AddToWishRepositoryImpl get() {
    // The provider is queried on every call, so whether repositories share one source depends on
    // how that provider is scoped.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so a repository can be built straight from a source without a factory instance.
   */
  public static AddToWishRepositoryImpl newInstance(AddToWishDataSource source) {
    return new AddToWishRepositoryImpl(source);
  }
}
