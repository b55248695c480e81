/*
 * Creates ClearVehicleDataUseCaseImpl objects on demand for Dagger: get() reads a
 * FindingVehicleDataSource from sourceProvider and forwards it to newInstance, where the
 * constructor is called.
 */
package com.telvilia.mobile.domain.search.domain.impl.vehicle;

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearVehicleDataUseCaseImpl_Factory implements Factory<ClearVehicleDataUseCaseImpl> {
  private Provider<FindingVehicleDataSource> sourceProvider;

  /**
   * Caches nothing, so a new use case comes back on every call.
   */
  @Override
  public ClearVehicleDataUseCaseImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ClearVehicleDataUseCaseImpl newInstance(FindingVehicleDataSource source) {
    return new ClearVehicleDataUseCaseImpl(source);
  }
}
