/*
 * Dagger factory for SubscribeAlarmCheckedUseCaseImpl, built from a single ReviewAlarmRepository.
 * get asks the stored provider for the repository at call time and hands it to newInstance, so
 * each get yields a separate use case object.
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
public final class SubscribeAlarmCheckedUseCaseImpl_Factory implements Factory<SubscribeAlarmCheckedUseCaseImpl> {
  private final Provider<ReviewAlarmRepository> repositoryProvider;

  public SubscribeAlarmCheckedUseCaseImpl_Factory(Provider<ReviewAlarmRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeAlarmCheckedUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Usable without a factory instance when the repository has already been obtained.
   */
  public static SubscribeAlarmCheckedUseCaseImpl newInstance(ReviewAlarmRepository repository) {
    return new SubscribeAlarmCheckedUseCaseImpl(repository);
  }
}
