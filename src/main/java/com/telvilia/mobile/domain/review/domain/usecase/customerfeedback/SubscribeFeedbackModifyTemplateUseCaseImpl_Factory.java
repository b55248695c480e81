/*
 * Supplies SubscribeFeedbackModifyTemplateUseCaseImpl to Dagger: get() resolves the
 * CustomerFeedbackRepository provider and newInstance passes the repository to the constructor.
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
public final class SubscribeFeedbackModifyTemplateUseCaseImpl_Factory implements Factory<SubscribeFeedbackModifyTemplateUseCaseImpl> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  public SubscribeFeedbackModifyTemplateUseCaseImpl_Factory(
      Provider<CustomerFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeFeedbackModifyTemplateUseCaseImpl get() {
    // A fresh subscriber use case is built on every call; the repository it wraps is whatever the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeFeedbackModifyTemplateUseCaseImpl newInstance(
      CustomerFeedbackRepository repository) {
    return new SubscribeFeedbackModifyTemplateUseCaseImpl(repository);
  }
}
