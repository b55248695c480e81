/*
 * Injects ReviewerPageFragment's two dependencies. The model provider is set through
 * ReviewFragment_MembersInjector's static setter, which accepts this fragment as its instance
 * type, and the log interactor is set through this class's own setter.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewerPageFragment_MembersInjector implements MembersInjector<ReviewerPageFragment> {
  private Provider<ReviewModelProvider> modelProvider;

  private Provider<ReviewerProfileLogInteractor> logInteractorProvider;

  public static void injectLogInteractor(ReviewerPageFragment instance,
      ReviewerProfileLogInteractor logInteractor) {
    instance.logInteractor = logInteractor;
  }

  @Override
  public void injectMembers(ReviewerPageFragment instance) {
    // The model provider is set first and the log interactor second; a failing get() on the first
    // provider leaves the log interactor unset.
    ReviewFragment_MembersInjector.injectModelProvider(instance, modelProvider.get());
    injectLogInteractor(instance, logInteractorProvider.get());
  }
}
