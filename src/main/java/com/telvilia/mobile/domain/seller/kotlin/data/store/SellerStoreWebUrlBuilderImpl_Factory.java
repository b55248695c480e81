/*
 * Creates SellerStoreWebUrlBuilderImpl for Dagger from a SellerStoreTestModeChecker and a
 * SellerStoreTestWebUrlProvider. These are the same two abstractions whose factories appear
 * alongside, and both are resolved only inside get().
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreWebUrlBuilderImpl_Factory implements Factory<SellerStoreWebUrlBuilderImpl> {
  private final Provider<SellerStoreTestModeChecker> checkerProvider;

  private final Provider<SellerStoreTestWebUrlProvider> providerProvider;

  public SellerStoreWebUrlBuilderImpl_Factory(Provider<SellerStoreTestModeChecker> checkerProvider,
      Provider<SellerStoreTestWebUrlProvider> providerProvider) {
    this.checkerProvider = checkerProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public SellerStoreWebUrlBuilderImpl get() {
    // The checker is passed first and the URL provider second, matching the constructor. Each call
    // yields a new builder.
    return newInstance(checkerProvider.get(), providerProvider.get());
  }

  public static SellerStoreWebUrlBuilderImpl newInstance(SellerStoreTestModeChecker checker,
      SellerStoreTestWebUrlProvider provider) {
    return new SellerStoreWebUrlBuilderImpl(checker, provider);
  }
}
