/*
 * Dagger factory for ReviewDetailRepositoryImpl, whose only dependency is a
 * DisparityComponentProvider rather than a data source. get() resolves it from componentProvider
 * and passes it to newInstance, which calls the constructor, giving a new repository per get()
 * call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.common.module.region.DisparityComponentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailRepositoryImpl_Factory implements Factory<ReviewDetailRepositoryImpl> {
  private final Provider<DisparityComponentProvider> componentProvider;

  public ReviewDetailRepositoryImpl_Factory(
      Provider<DisparityComponentProvider> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ReviewDetailRepositoryImpl get() {
    // Resolved at call time, so the provider decides whether repeated calls share one
    // DisparityComponentProvider.
    return newInstance(componentProvider.get());
  }

  public static ReviewDetailRepositoryImpl newInstance(
      DisparityComponentProvider componentProvider) {
    return new ReviewDetailRepositoryImpl(componentProvider);
  }
}
