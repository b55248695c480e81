/*
 * Dagger factory for ReviewerProfileModel with no dependencies. get() forwards to the static
 * provideReviewerProfileModel, which calls the ReviewerProfileViewModelModule companion and
 * returns the value through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.ReviewerProfileModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileViewModelModule_Companion_ProvideReviewerProfileModelFactory implements Factory<ReviewerProfileModel> {
  @Override
  public ReviewerProfileModel get() {
    return provideReviewerProfileModel();
  }

  public static ReviewerProfileModel provideReviewerProfileModel() {
    return Preconditions.d(ReviewerProfileViewModelModule.Companion.provideReviewerProfileModel());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first access to this nested
   * class. This works because the factory has no per-instance state.
   */
  private static final class InstanceHolder {
    static final ReviewerProfileViewModelModule_Companion_ProvideReviewerProfileModelFactory INSTANCE = new ReviewerProfileViewModelModule_Companion_ProvideReviewerProfileModelFactory();
  }
}
