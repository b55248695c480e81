/*
 * Supplies the review API validation interceptor to Dagger. It hands an
 * EcommerceAbnormalApiValidatorProvider to
 * ReviewSingletonModule.Companion.provideReviewApiValidator and passes the resulting interceptor
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names ReviewApiValidator, so this interceptor is bound under that
 * qualifier and injection points must carry it to receive this instance.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewApiValidator")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  // Dependency handed to the companion method. It is read anew on every get().
  private Provider<EcommerceAbnormalApiValidatorProvider> provider;

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return provideReviewApiValidator(provider.get());
  }

  // Static form for callers that already have the validator provider in hand.
  public static EcommerceAbnormalApiValidationInterceptor provideReviewApiValidator(
      EcommerceAbnormalApiValidatorProvider validatorProvider) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewApiValidator(validatorProvider));
  }
}
