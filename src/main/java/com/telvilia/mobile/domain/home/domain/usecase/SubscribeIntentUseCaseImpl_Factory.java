/*
 * Supplies SubscribeIntentUseCaseImpl instances wired to a HomeSectionRepository, the same
 * repository type that RequestIntentUseCaseImpl is built from.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeIntentUseCaseImpl_Factory implements Factory<SubscribeIntentUseCaseImpl> {
  private Provider<HomeSectionRepository> homeSectionRepositoryProvider;

  @Override
  public SubscribeIntentUseCaseImpl get() {
    // Fetches the repository on each call; whether both use cases share one instance depends on
    // how that provider is bound.
    return newInstance(homeSectionRepositoryProvider.get());
  }

  public static SubscribeIntentUseCaseImpl newInstance(
      HomeSectionRepository homeSectionRepository) {
    return new SubscribeIntentUseCaseImpl(homeSectionRepository);
  }
}
