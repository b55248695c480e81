/*
 * Builds SubmitProductSummaryFeedbackUseCaseImpl objects for Dagger, injecting one
 * ProductSummaryFeedbackRepository obtained from the provider.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.ProductSummaryFeedbackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitProductSummaryFeedbackUseCaseImpl_Factory implements Factory<SubmitProductSummaryFeedbackUseCaseImpl> {
  private Provider<ProductSummaryFeedbackRepository> repositoryProvider;

  @Override
  public SubmitProductSummaryFeedbackUseCaseImpl get() {
    // get and newInstance share one construction path, so a constructor change only needs
    // newInstance and this call updated together; each call yields a new object.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitProductSummaryFeedbackUseCaseImpl newInstance(
      ProductSummaryFeedbackRepository repository) {
    return new SubmitProductSummaryFeedbackUseCaseImpl(repository);
  }
}
