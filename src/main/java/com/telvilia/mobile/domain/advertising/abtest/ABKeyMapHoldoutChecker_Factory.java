/*
 * Builds ABKeyMapHoldoutChecker for Dagger from an AdSharedPref provider and an ABTestMap
 * provider. The factory caches nothing: each get call resolves both providers again and passes the
 * results to the constructor.
 */
package com.telvilia.mobile.domain.advertising.abtest;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ABKeyMapHoldoutChecker_Factory implements Factory<ABKeyMapHoldoutChecker> {
  private final Provider<AdSharedPref> prefProvider;

  private final Provider<ABTestMap> mapProvider;

  public ABKeyMapHoldoutChecker_Factory(Provider<AdSharedPref> prefProvider,
      Provider<ABTestMap> mapProvider) {
    this.prefProvider = prefProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public ABKeyMapHoldoutChecker get() {
    return newInstance(prefProvider.get(), mapProvider.get());
  }

  /**
   * Static path that builds the object from dependencies that are already resolved; get delegates
   * here, so both routes construct it the same way.
   */
  public static ABKeyMapHoldoutChecker newInstance(AdSharedPref pref, ABTestMap map) {
    return new ABKeyMapHoldoutChecker(pref, map);
  }
}
