/*
 * Supplies SubscribeFeedbackSubmitUseCaseImpl to Dagger by resolving one
 * CustomerFeedbackRepository provider and constructing the use case with it through newInstance.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.CustomerFeedbackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeFeedbackSubmitUseCaseImpl_Factory implements Factory<SubscribeFeedbackSubmitUseCaseImpl> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  public SubscribeFeedbackSubmitUseCaseImpl_Factory(
      Provider<CustomerFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeFeedbackSubmitUseCaseImpl get() {
    // No instance is kept between calls; each get() resolves the repository and builds anew.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeFeedbackSubmitUseCaseImpl newInstance(
      CustomerFeedbackRepository repository) {
    return new SubscribeFeedbackSubmitUseCaseImpl(repository);
  }
}
