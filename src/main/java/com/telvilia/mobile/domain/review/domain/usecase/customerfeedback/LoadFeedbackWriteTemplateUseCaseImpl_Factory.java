/*
 * Supplies LoadFeedbackWriteTemplateUseCaseImpl to Dagger by resolving one
 * CustomerFeedbackRepository provider and constructing the use case with it.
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
public final class LoadFeedbackWriteTemplateUseCaseImpl_Factory implements Factory<LoadFeedbackWriteTemplateUseCaseImpl> {
  private final Provider<CustomerFeedbackRepository> repositoryProvider;

  public LoadFeedbackWriteTemplateUseCaseImpl_Factory(
      Provider<CustomerFeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadFeedbackWriteTemplateUseCaseImpl get() {
    // Each call yields a new use case; the repository instance comes from the provider and is not
    // cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LoadFeedbackWriteTemplateUseCaseImpl newInstance(
      CustomerFeedbackRepository repository) {
    return new LoadFeedbackWriteTemplateUseCaseImpl(repository);
  }
}
