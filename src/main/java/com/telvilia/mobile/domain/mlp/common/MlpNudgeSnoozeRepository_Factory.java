/*
 * Dagger factory for MlpNudgeSnoozeRepository: get() reads a CurrentTimeProvider from the held
 * Provider and hands it to the static newInstance, which calls the repository constructor.
 */
package com.telvilia.mobile.domain.mlp.common;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MlpNudgeSnoozeRepository_Factory implements Factory<MlpNudgeSnoozeRepository> {
  private Provider<CurrentTimeProvider> currentTimeProvider;

  @Override
  public MlpNudgeSnoozeRepository get() {
    // Each call to get() builds a new repository, because nothing here caches the result.
    return newInstance(currentTimeProvider.get());
  }

  // Being static, newInstance lets callers that already hold a CurrentTimeProvider build a
  // repository without a Provider.
  public static MlpNudgeSnoozeRepository newInstance(CurrentTimeProvider currentTimeProvider) {
    return new MlpNudgeSnoozeRepository(currentTimeProvider);
  }
}
