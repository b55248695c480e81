/*
 * Dagger factory for SubscribeAlarmHistoryUseCaseImpl, which takes the same ReviewAlarmRepository
 * type as the alarm-checked subscription. The repository provider is resolved inside get, not when
 * the factory is built. The result goes to newInstance, which constructs a new use case object per
 * call.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm;

import com.telvilia.mobile.domain.review.data.repository.ReviewAlarmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeAlarmHistoryUseCaseImpl_Factory implements Factory<SubscribeAlarmHistoryUseCaseImpl> {
  private final Provider<ReviewAlarmRepository> repositoryProvider;

  public SubscribeAlarmHistoryUseCaseImpl_Factory(
      Provider<ReviewAlarmRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeAlarmHistoryUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeAlarmHistoryUseCaseImpl newInstance(ReviewAlarmRepository repository) {
    return new SubscribeAlarmHistoryUseCaseImpl(repository);
  }
}
