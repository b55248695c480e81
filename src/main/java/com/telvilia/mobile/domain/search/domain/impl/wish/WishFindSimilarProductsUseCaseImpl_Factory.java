/*
 * Builds WishFindSimilarProductsUseCaseImpl objects for Dagger from two dependencies, an
 * IFindSimilarProductsInteractor and an UpdateLayoutMapConfigurationStoreUseCase. get() reads each
 * from its own provider and forwards both to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish;

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishFindSimilarProductsUseCaseImpl_Factory implements Factory<WishFindSimilarProductsUseCaseImpl> {
  private Provider<IFindSimilarProductsInteractor> interactorProvider;

  private Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  /**
   * Java evaluates arguments left to right, so the interactor is resolved before the layout-map
   * use case. Every call yields a new use case.
   */
  @Override
  public WishFindSimilarProductsUseCaseImpl get() {
    return newInstance(interactorProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get());
  }

  /**
   * Static and touches no provider field, so callers holding both dependencies can construct the
   * use case directly.
   */
  public static WishFindSimilarProductsUseCaseImpl newInstance(IFindSimilarProductsInteractor interactor,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase) {
    return new WishFindSimilarProductsUseCaseImpl(interactor, updateLayoutMapConfigurationStoreUseCase);
  }
}
