/*
 * Supplies the review ValidationLogger.UrlRefiner to Dagger. It comes from
 * ReviewSingletonModule.Companion.provideReviewUrlRefiner and is passed through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata: the binding carries no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {
  @Override
  public ValidationLogger.UrlRefiner get() {
    return provideReviewUrlRefiner();
  }

  // Static form of get(), returning the refiner without needing a factory instance.
  public static ValidationLogger.UrlRefiner provideReviewUrlRefiner() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewUrlRefiner());
  }

  // The stateless factory is created once, on first use of the holder class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewUrlRefinerFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewUrlRefinerFactory();
  }
}
