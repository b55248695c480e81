/*
 * Supplies SubmitFeedbackFormUseCaseImpl to Dagger, resolving a CustomerFeedbackRepository in
 * get() and passing it to the constructor via newInstance.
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
public final class SubmitFeedbackFormUseCaseImpl_Factory implements Factory<SubmitFeedbackFormUseCaseImpl> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  public SubmitFeedbackFormUseCaseImpl_Factory(
      Provider<CustomerFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitFeedbackFormUseCaseImpl get() {
    // A new use case results from every call; the factory stores only the provider.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitFeedbackFormUseCaseImpl newInstance(
      CustomerFeedbackRepository repository) {
    return new SubmitFeedbackFormUseCaseImpl(repository);
  }
}
