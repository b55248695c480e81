/*
 * Supplies SubmitLLMFeedbackUseCaseImpl to Dagger from one ReviewLLMFeedbackRepository provider,
 * resolved in get() and passed to the constructor by newInstance.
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
public final class SubmitLLMFeedbackUseCaseImpl_Factory implements Factory<SubmitLLMFeedbackUseCaseImpl> {
  private final Provider<ReviewLLMFeedbackRepository> repositoryProvider;

  public SubmitLLMFeedbackUseCaseImpl_Factory(
      Provider<ReviewLLMFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitLLMFeedbackUseCaseImpl get() {
    // Called per injection; whether submit and subscribe use cases see the same repository depends
    // on its binding.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitLLMFeedbackUseCaseImpl newInstance(ReviewLLMFeedbackRepository repository) {
    return new SubmitLLMFeedbackUseCaseImpl(repository);
  }
}
