/*
 * Supplies a ReviewProductReviewListLogInteractor by taking a ReferrerStore from its provider and
 * delegating to ProductReviewListFragmentModule.companion, then passing the result through
 * Preconditions.d. No scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListFragmentModule_Companion_ProvideProductReviewListLogInteractorFactory implements Factory<ReviewProductReviewListLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewProductReviewListLogInteractor get() {
    // Reads the store from the provider on every call and forwards it to the static method, which
    // callers can also invoke directly with a store.
    return provideProductReviewListLogInteractor(storeProvider.get());
  }

  public static ReviewProductReviewListLogInteractor provideProductReviewListLogInteractor(
      ReferrerStore store) {
    return Preconditions.d(ProductReviewListFragmentModule.companion.provideProductReviewListLogInteractor(store));
  }
}
