/*
 * Dagger factory for RequestAlarmCheckUseCaseImpl, wired from the same two repository types as the
 * alarm-loading factory in this package. The providers are stored as given. get resolves the alarm
 * repository, then the URL repository, and forwards them to newInstance, which constructs a new
 * RequestAlarmCheckUseCaseImpl on every call.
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
public final class RequestAlarmCheckUseCaseImpl_Factory implements Factory<RequestAlarmCheckUseCaseImpl> {
  private final Provider<ReviewAlarmRepository> alarmRepositoryProvider;

  private final Provider<ReviewUrlRepository> urlRepositoryProvider;

  public RequestAlarmCheckUseCaseImpl_Factory(
      Provider<ReviewAlarmRepository> alarmRepositoryProvider,
      Provider<ReviewUrlRepository> urlRepositoryProvider) {
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    this.urlRepositoryProvider = urlRepositoryProvider;
  }

  @Override
  public RequestAlarmCheckUseCaseImpl get() {
    return newInstance(alarmRepositoryProvider.get(), urlRepositoryProvider.get());
  }

  /**
   * Static entry point taking resolved repositories; its parameter order, alarm then URL, lines up
   * with the constructor it calls.
   */
  public static RequestAlarmCheckUseCaseImpl newInstance(ReviewAlarmRepository alarmRepository,
      ReviewUrlRepository urlRepository) {
    return new RequestAlarmCheckUseCaseImpl(alarmRepository, urlRepository);
  }
}
