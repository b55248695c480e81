/*
 * Builds SellerStoreHomeRepositoryImpl for Dagger from a page remote data source and a web URL
 * builder, both read from providers only inside get(). The qualifier metadata names
 * SellerStoreHomePage, which distinguishes this binding from the category and search factories
 * with the same dependencies.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "com.telvilia.mobile.domain.seller.module.SellerStoreHomePage"
)
@DaggerGenerated
public final class SellerStoreHomeRepositoryImpl_Factory implements Factory<SellerStoreHomeRepositoryImpl> {
  private final Provider<SellerStorePageRemoteDataSource> sourceProvider;

  private final Provider<SellerStoreWebUrlBuilder> builderProvider;

  public SellerStoreHomeRepositoryImpl_Factory(
      Provider<SellerStorePageRemoteDataSource> sourceProvider,
      Provider<SellerStoreWebUrlBuilder> builderProvider) {
    this.sourceProvider = sourceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStoreHomeRepositoryImpl get() {
    // Each call reads both providers afresh and returns a new repository, so no repository
    // instance is cached by this factory.
    return newInstance(sourceProvider.get(), builderProvider.get());
  }

  public static SellerStoreHomeRepositoryImpl newInstance(SellerStorePageRemoteDataSource source,
      SellerStoreWebUrlBuilder builder) {
    return new SellerStoreHomeRepositoryImpl(source, builder);
  }
}
