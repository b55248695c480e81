/*
 * Dagger Factory for RequestAsyncFilterGroupUseCaseImpl, whose only dependency is a
 * ProductFilterInteractor resolved from its provider at each get.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestAsyncFilterGroupUseCaseImpl_Factory implements Factory<RequestAsyncFilterGroupUseCaseImpl> {
  private final Provider<ProductFilterInteractor> productFilterInteractorProvider;

  public RequestAsyncFilterGroupUseCaseImpl_Factory(
      Provider<ProductFilterInteractor> productFilterInteractorProvider) {
    this.productFilterInteractorProvider = productFilterInteractorProvider;
  }

  @Override
  public RequestAsyncFilterGroupUseCaseImpl get() {
    // Resolves the interactor at call time and wraps it in a new use case.
    return newInstance(productFilterInteractorProvider.get());
  }

  /**
   * Builds the use case directly from an interactor already in hand.
   */
  public static RequestAsyncFilterGroupUseCaseImpl newInstance(
      ProductFilterInteractor productFilterInteractor) {
    return new RequestAsyncFilterGroupUseCaseImpl(productFilterInteractor);
  }
}
