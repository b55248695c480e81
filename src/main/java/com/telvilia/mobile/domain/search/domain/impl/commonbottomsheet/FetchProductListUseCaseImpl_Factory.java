/*
 * Dagger factory that builds FetchProductListUseCaseImpl from a ProductListRepository; get reads
 * the repository from its provider and forwards it to newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet;

import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchProductListUseCaseImpl_Factory implements Factory<FetchProductListUseCaseImpl> {
  private Provider<ProductListRepository> repositoryProvider;

  @Override
  public FetchProductListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // Builds the use case directly from a repository, without going through a provider, so each call
  // yields a new instance.
  public static FetchProductListUseCaseImpl newInstance(ProductListRepository repository) {
    return new FetchProductListUseCaseImpl(repository);
  }
}
