/*
 * Builds SellerStoreCategoryRepositoryImpl for Dagger from a page remote data source and a web URL
 * builder. The constructor only stores the two providers, so neither dependency is created until
 * get() runs. The qualifier metadata names SellerStoreCategoryPage, which sets this factory apart
 * from the home and search factories that otherwise share its shape.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "com.telvilia.mobile.domain.seller.module.SellerStoreCategoryPage"
)
@DaggerGenerated
public final class SellerStoreCategoryRepositoryImpl_Factory implements Factory<SellerStoreCategoryRepositoryImpl> {
  private final Provider<SellerStorePageRemoteDataSource> sourceProvider;

  private final Provider<SellerStoreWebUrlBuilder> builderProvider;

  public SellerStoreCategoryRepositoryImpl_Factory(
      Provider<SellerStorePageRemoteDataSource> sourceProvider,
      Provider<SellerStoreWebUrlBuilder> builderProvider) {
    this.sourceProvider = sourceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public SellerStoreCategoryRepositoryImpl get() {
    // Both providers are read on every call, in source-then-builder order, so each new repository
    // receives whatever instances those providers hand out at that moment.
    return newInstance(sourceProvider.get(), builderProvider.get());
  }

  public static SellerStoreCategoryRepositoryImpl newInstance(
      SellerStorePageRemoteDataSource source, SellerStoreWebUrlBuilder builder) {
    return new SellerStoreCategoryRepositoryImpl(source, builder);
  }
}
