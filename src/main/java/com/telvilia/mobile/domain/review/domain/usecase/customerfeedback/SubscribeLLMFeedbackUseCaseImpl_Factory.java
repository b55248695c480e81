/*
 * Supplies SubscribeLLMFeedbackUseCaseImpl to Dagger by resolving the ReviewLLMFeedbackRepository
 * provider in get() and constructing through newInstance.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.ReviewLLMFeedbackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeLLMFeedbackUseCaseImpl_Factory implements Factory<SubscribeLLMFeedbackUseCaseImpl> {
  private final Provider<ReviewLLMFeedbackRepository> repositoryProvider;

  public SubscribeLLMFeedbackUseCaseImpl_Factory(
      Provider<ReviewLLMFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeLLMFeedbackUseCaseImpl get() {
    // A new use case each call; results flow only if it shares a repository instance with
    // SubmitLLMFeedbackUseCaseImpl.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeLLMFeedbackUseCaseImpl newInstance(
      ReviewLLMFeedbackRepository repository) {
    return new SubscribeLLMFeedbackUseCaseImpl(repository);
  }
}
