/*
 * Supplies PreLiteConfigurationUseCaseImpl instances backed by a LiteConfigurationRepository,
 * which it takes from its provider on every get call.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreLiteConfigurationUseCaseImpl_Factory implements Factory<PreLiteConfigurationUseCaseImpl> {
  private Provider<LiteConfigurationRepository> liteConfigurationRepositoryProvider;

  @Override
  public PreLiteConfigurationUseCaseImpl get() {
    // A new use case comes back per call, so state held inside one is not shared with the next one
    // built through this factory.
    return newInstance(liteConfigurationRepositoryProvider.get());
  }

  public static PreLiteConfigurationUseCaseImpl newInstance(
      LiteConfigurationRepository liteConfigurationRepository) {
    return new PreLiteConfigurationUseCaseImpl(liteConfigurationRepository);
  }
}
