/*
 * Dagger factory for EntranceServiceProviderImpl. get() takes the region behaviour provider, the
 * network client and the intro repository from their providers and passes them in that order to
 * newInstance, which calls the constructor. Each get() call returns a new instance.
 */
package com.telvilia.mobile.domain.startup.region.entrance;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntranceServiceProviderImpl_Factory implements Factory<EntranceServiceProviderImpl> {
  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<LoadIntroRepository> repositoryProvider;

  @Override
  public EntranceServiceProviderImpl get() {
    // The arguments must follow newInstance's parameter order: region behaviour, then network,
    // then repository.
    return newInstance(regionBehaviorProvider.get(), networkProvider.get(), repositoryProvider.get());
  }

  public static EntranceServiceProviderImpl newInstance(
      RegionBehaviorProvider regionBehaviorProvider, CoupangNetwork network,
      LoadIntroRepository repository) {
    return new EntranceServiceProviderImpl(regionBehaviorProvider, network, repository);
  }
}
