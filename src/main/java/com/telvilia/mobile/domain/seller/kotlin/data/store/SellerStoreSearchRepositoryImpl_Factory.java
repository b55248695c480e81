/*
 * Builds SellerStoreSearchRepositoryImpl for Dagger from a page remote data source and a web URL
 * builder, each resolved from its provider only when get() is called. The qualifier metadata names
 * SellerStoreSearchPage, separating this binding from the home and category factories with the
 * same inputs.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "com.telvilia.mobile.domain.seller.module.SellerStoreSearchPage"
)
@DaggerGenerated
public final class SellerStoreSearchRepositoryImpl_Factory implements Factory<SellerStoreSearchRepositoryImpl> {
  private final Provider<SellerStorePageRemoteDataSource> sourceProvider;

  private final Provider<SellerStoreWebUrlBuilder> builderProvider;

  public SellerStoreSearchRepositoryImpl_Factory(
      Provider<SellerStorePageRemoteDataSource> sourceProvider,
      Provider<SellerStoreWebUrlBuilder> builderProvider) {
    this.sourceProvider = sourceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStoreSearchRepositoryImpl get() {
    // Every call creates a new repository from whatever instances the two providers return at that
    // time.
    return newInstance(sourceProvider.get(), builderProvider.get());
  }

  public static SellerStoreSearchRepositoryImpl newInstance(SellerStorePageRemoteDataSource source,
      SellerStoreWebUrlBuilder builder) {
    return new SellerStoreSearchRepositoryImpl(source, builder);
  }
}
