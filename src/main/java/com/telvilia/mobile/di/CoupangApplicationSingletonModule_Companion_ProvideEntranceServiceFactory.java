/*
 * Creates the EntranceService from a region behavior provider, a network client and an intro
 * repository. get() reads each of the three Provider fields once per call and feeds them to the
 * static method, which forwards them to the module's companion in the same order. Nothing is
 * cached in this class.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata on the class, not as stored state.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideEntranceServiceFactory implements Factory<EntranceService> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<LoadIntroRepository> loadIntroRepositoryProvider;

  @Override
  public EntranceService get() {
    return provideEntranceService(regionBehaviorProvider.get(), coupangNetworkProvider.get(), loadIntroRepositoryProvider.get());
  }

  /**
   * The argument order (region, network, repository) must stay aligned with the module method's
   * parameters whenever either side changes.
   */
  public static EntranceService provideEntranceService(
      RegionBehaviorProvider regionBehaviorProvider, CoupangNetwork coupangNetwork,
      LoadIntroRepository loadIntroRepository) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideEntranceService(regionBehaviorProvider, coupangNetwork, loadIntroRepository));
  }
}
