/*
 * Dagger factory for LoadReviewAlarmUseCaseImpl, which needs both a ReviewAlarmRepository and a
 * ReviewUrlRepository. Each get call resolves the two providers and passes the repositories to
 * newInstance, producing a new use case object every time. newInstance can also be called directly
 * with repositories already in hand.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm;

import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewUrlRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewAlarmUseCaseImpl_Factory implements Factory<LoadReviewAlarmUseCaseImpl> {
  private final Provider<ReviewAlarmRepository> alarmRepositoryProvider;

  private final Provider<ReviewUrlRepository> urlRepositoryProvider;

  public LoadReviewAlarmUseCaseImpl_Factory(Provider<ReviewAlarmRepository> alarmRepositoryProvider,
      Provider<ReviewUrlRepository> urlRepositoryProvider) {
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  @Override
  public LoadReviewAlarmUseCaseImpl get() {
    // Arguments follow newInstance's order, alarm repository first and URL repository second,
    // matching the constructor call below.
    return newInstance(alarmRepositoryProvider.get(), urlRepositoryProvider.get());
  }

  public static LoadReviewAlarmUseCaseImpl newInstance(ReviewAlarmRepository alarmRepository,
      ReviewUrlRepository urlRepository) {
    return new LoadReviewAlarmUseCaseImpl(alarmRepository, urlRepository);
  }
}
