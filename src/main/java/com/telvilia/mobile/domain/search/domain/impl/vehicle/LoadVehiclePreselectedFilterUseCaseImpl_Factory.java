/*
 * Produces LoadVehiclePreselectedFilterUseCaseImpl objects under Dagger's Factory contract. Each
 * get() pulls a VehiclePreselectedFilterRepository from repositoryProvider and builds the use case
 * through newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.vehicle;

import com.telvilia.mobile.domain.search.data.repository.contract.vehicle.VehiclePreselectedFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadVehiclePreselectedFilterUseCaseImpl_Factory implements Factory<LoadVehiclePreselectedFilterUseCaseImpl> {
  private Provider<VehiclePreselectedFilterRepository> repositoryProvider;

  /**
   * Whether repeated calls share one repository depends on how the provider is bound, but the use
   * case itself is built anew each time.
   */
  @Override
  public LoadVehiclePreselectedFilterUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadVehiclePreselectedFilterUseCaseImpl newInstance(
      VehiclePreselectedFilterRepository repository) {
    return new LoadVehiclePreselectedFilterUseCaseImpl(repository);
  }
}
