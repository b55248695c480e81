/*
 * Dagger factory that builds MarketSelectionRepositoryImpl from a RegionBehaviorProvider and a
 * HomeSharedPreference, reading both providers on each get() call and passing them to newInstance.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarketSelectionRepositoryImpl_Factory implements Factory<MarketSelectionRepositoryImpl> {
  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private final Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MarketSelectionRepositoryImpl_Factory(
      Provider<RegionBehaviorProvider> regionBehaviorProvider,
      Provider<HomeSharedPreference> homeSharedPreferenceProvider) {
    this.regionBehaviorProvider = regionBehaviorProvider;
    this.homeSharedPreferenceProvider = homeSharedPreferenceProvider;
  }

  @Override
  public MarketSelectionRepositoryImpl get() {
    // A new repository is constructed per call, each with whatever instances the two providers
    // hand back at that moment.
    return newInstance(regionBehaviorProvider.get(), homeSharedPreferenceProvider.get());
  }

  /**
   * Direct construction path with ready dependencies, in the same order as the constructor.
   */
  public static MarketSelectionRepositoryImpl newInstance(
      RegionBehaviorProvider regionBehaviorProvider, HomeSharedPreference homeSharedPreference) {
    return new MarketSelectionRepositoryImpl(regionBehaviorProvider, homeSharedPreference);
  }
}
