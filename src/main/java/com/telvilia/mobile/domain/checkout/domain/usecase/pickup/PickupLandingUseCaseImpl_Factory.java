/*
 * Dagger factory for PickupLandingUseCaseImpl: get() asks the stored provider for a
 * PickupInfoRepository and passes it to the static newInstance, which calls the constructor
 * directly.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup;

import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickupLandingUseCaseImpl_Factory implements Factory<PickupLandingUseCaseImpl> {
  private Provider<PickupInfoRepository> repositoryProvider;

  @Override
  public PickupLandingUseCaseImpl get() {
    // Each call builds a fresh instance and asks the provider again for the repository; nothing is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  // Static entry point that builds the use case from a repository the caller already holds,
  // bypassing the provider.
  public static PickupLandingUseCaseImpl newInstance(PickupInfoRepository repository) {
    return new PickupLandingUseCaseImpl(repository);
  }
}
