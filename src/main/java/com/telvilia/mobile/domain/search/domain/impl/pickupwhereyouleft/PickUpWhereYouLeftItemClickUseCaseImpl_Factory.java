/*
 * Supplies PickUpWhereYouLeftItemClickUseCaseImpl by combining two collaborators, a
 * MoveToProductDetailActivityUseCase and a ProductClickTrackingUseCase. In get(), each is read
 * from its own provider and handed to newInstance, so the item-click use case is assembled from
 * other use cases rather than from a repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickUpWhereYouLeftItemClickUseCaseImpl_Factory implements Factory<PickUpWhereYouLeftItemClickUseCaseImpl> {
  private Provider<MoveToProductDetailActivityUseCase> moveToProductDetailActivityUseCaseProvider;

  private Provider<ProductClickTrackingUseCase> productClickTrackingUseCaseProvider;

  public static PickUpWhereYouLeftItemClickUseCaseImpl newInstance(
      MoveToProductDetailActivityUseCase moveToProductDetailActivityUseCase,
      ProductClickTrackingUseCase productClickTrackingUseCase) {
    return new PickUpWhereYouLeftItemClickUseCaseImpl(moveToProductDetailActivityUseCase, productClickTrackingUseCase);
  }

  @Override
  public PickUpWhereYouLeftItemClickUseCaseImpl get() {
    // Java evaluates arguments left to right, so the navigation provider is queried before the
    // click-tracking provider on every call.
    return newInstance(moveToProductDetailActivityUseCaseProvider.get(), productClickTrackingUseCaseProvider.get());
  }
}
