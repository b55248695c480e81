/*
 * Dagger factory that builds NudgeSnoozeRepositoryImpl from a single CurrentTimeProvider,
 * resolving that provider on every get() call and passing it to newInstance.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NudgeSnoozeRepositoryImpl_Factory implements Factory<NudgeSnoozeRepositoryImpl> {
  private final Provider<CurrentTimeProvider> timeProviderProvider;

  public NudgeSnoozeRepositoryImpl_Factory(Provider<CurrentTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public NudgeSnoozeRepositoryImpl get() {
    return newInstance(timeProviderProvider.get());
  }

  /**
   * Constructs the repository with a CurrentTimeProvider the caller already holds, without a
   * Provider wrapper.
   */
  public static NudgeSnoozeRepositoryImpl newInstance(CurrentTimeProvider timeProvider) {
    return new NudgeSnoozeRepositoryImpl(timeProvider);
  }
}
