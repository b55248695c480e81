/*
 * Dagger factory for ReviewWriteHandlerImpl: it holds a provider for ReviewModelProvider, and each
 * get call builds a new handler from a freshly provided model provider through the static
 * newInstance.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.landing;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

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
public final class ReviewWriteHandlerImpl_Factory implements Factory<ReviewWriteHandlerImpl> {
  private final Provider<ReviewModelProvider> modelProvider;

  public ReviewWriteHandlerImpl_Factory(Provider<ReviewModelProvider> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ReviewWriteHandlerImpl get() {
    // The dependency is fetched at each get rather than once in the constructor, so the provider's
    // own scoping decides whether instances are shared.
    return newInstance(modelProvider.get());
  }

  public static ReviewWriteHandlerImpl newInstance(ReviewModelProvider modelProvider) {
    return new ReviewWriteHandlerImpl(modelProvider);
  }
}
