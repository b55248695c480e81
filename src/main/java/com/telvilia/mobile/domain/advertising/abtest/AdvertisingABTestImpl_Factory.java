/*
 * Builds AdvertisingABTestImpl for Dagger from an ABTestMap provider and an ABKeyMapHoldoutChecker
 * provider. It stores no result: every get call resolves both providers and constructs a new
 * object through newInstance.
 */
package com.telvilia.mobile.domain.advertising.abtest;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingABTestImpl_Factory implements Factory<AdvertisingABTestImpl> {
  private final Provider<ABTestMap> mapProvider;

  private final Provider<ABKeyMapHoldoutChecker> checkerProvider;

  public AdvertisingABTestImpl_Factory(Provider<ABTestMap> mapProvider,
      Provider<ABKeyMapHoldoutChecker> checkerProvider) {
    this.mapProvider = mapProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public AdvertisingABTestImpl get() {
    return newInstance(mapProvider.get(), checkerProvider.get());
  }

  /**
   * Passes the map first and the checker second, the order the constructor takes them; keep get in
   * step if that order changes.
   */
  public static AdvertisingABTestImpl newInstance(ABTestMap map, ABKeyMapHoldoutChecker checker) {
    return new AdvertisingABTestImpl(map, checker);
  }
}
