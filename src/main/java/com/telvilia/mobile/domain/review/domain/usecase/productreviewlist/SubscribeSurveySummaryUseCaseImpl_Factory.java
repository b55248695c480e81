/*
 * Supplies SubscribeSurveySummaryUseCaseImpl instances to Dagger: get() asks the held provider for
 * a ProductReviewListSummaryRepository and passes it to newInstance, which calls the constructor,
 * so each get() yields a new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSurveySummaryUseCaseImpl_Factory implements Factory<SubscribeSurveySummaryUseCaseImpl> {
  /**
   * Only read inside get(), so the repository is looked up when an instance is requested, not when
   * the factory is built.
   */
  private final Provider<ProductReviewListSummaryRepository> repositoryProvider;

  public SubscribeSurveySummaryUseCaseImpl_Factory(
      Provider<ProductReviewListSummaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeSurveySummaryUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so callers can build the use case from a repository they already hold, without any
   * provider.
   */
  public static SubscribeSurveySummaryUseCaseImpl newInstance(
      ProductReviewListSummaryRepository repository) {
    return new SubscribeSurveySummaryUseCaseImpl(repository);
  }
}
