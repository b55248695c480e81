/*
 * Supplies ShowMarketSwitchNudgeUseCaseImpl objects for Dagger. The only dependency is the market
 * switch nudge repository, kept as a provider. get() resolves it and passes it through newInstance
 * to the use case constructor.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowMarketSwitchNudgeUseCaseImpl_Factory implements Factory<ShowMarketSwitchNudgeUseCaseImpl> {
  private final Provider<MarketSwitchNudgeRepository> marketSwitchNudgeRepositoryProvider;

  public ShowMarketSwitchNudgeUseCaseImpl_Factory(
      Provider<MarketSwitchNudgeRepository> marketSwitchNudgeRepositoryProvider) {
    this.marketSwitchNudgeRepositoryProvider = marketSwitchNudgeRepositoryProvider;
  }

  @Override
  public ShowMarketSwitchNudgeUseCaseImpl get() {
    // Asks the provider on every call and always uses new, so repeated calls give distinct use
    // case objects.
    return newInstance(marketSwitchNudgeRepositoryProvider.get());
  }

  /**
   * Static, so a use case can be built directly from a repository.
   */
  public static ShowMarketSwitchNudgeUseCaseImpl newInstance(
      MarketSwitchNudgeRepository marketSwitchNudgeRepository) {
    return new ShowMarketSwitchNudgeUseCaseImpl(marketSwitchNudgeRepository);
  }
}
