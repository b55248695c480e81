/*
 * Supplies SubscribeFeedbackWriteTemplateUseCaseImpl to Dagger: get() resolves the
 * CustomerFeedbackRepository provider and newInstance calls the constructor with the result.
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
public final class SubscribeFeedbackWriteTemplateUseCaseImpl_Factory implements Factory<SubscribeFeedbackWriteTemplateUseCaseImpl> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  public SubscribeFeedbackWriteTemplateUseCaseImpl_Factory(
      Provider<CustomerFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeFeedbackWriteTemplateUseCaseImpl get() {
    // Builds a new use case every call; it shares a repository with
    // LoadFeedbackWriteTemplateUseCaseImpl only if that provider hands back one instance.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeFeedbackWriteTemplateUseCaseImpl newInstance(
      CustomerFeedbackRepository repository) {
    return new SubscribeFeedbackWriteTemplateUseCaseImpl(repository);
  }
}
