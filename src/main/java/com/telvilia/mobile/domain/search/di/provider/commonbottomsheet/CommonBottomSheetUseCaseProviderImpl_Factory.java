/*
 * Dagger-generated factory that builds a CommonBottomSheetUseCaseProviderImpl from a
 * ProductListRepository; get pulls the repository from the injected provider and hands it to the
 * static newInstance.
 */
package com.telvilia.mobile.domain.search.di.provider.commonbottomsheet;

import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonBottomSheetUseCaseProviderImpl_Factory implements Factory<CommonBottomSheetUseCaseProviderImpl> {
  /**
   * Held as a provider rather than a repository instance, so the repository is obtained at each
   * get call and not when the factory is constructed.
   */
  private final Provider<ProductListRepository> repositoryProvider;

  public CommonBottomSheetUseCaseProviderImpl_Factory(
      Provider<ProductListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommonBottomSheetUseCaseProviderImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommonBottomSheetUseCaseProviderImpl newInstance(ProductListRepository repository) {
    return new CommonBottomSheetUseCaseProviderImpl(repository);
  }
}
