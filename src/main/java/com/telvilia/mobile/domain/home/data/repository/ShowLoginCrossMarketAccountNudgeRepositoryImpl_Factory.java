/*
 * Dagger factory that builds ShowLoginCrossMarketAccountNudgeRepositoryImpl from a
 * MarketSwitchNudgeRepository and a MemberInfoCache. The constructor keeps both providers. get()
 * resolves them on every call and hands them to newInstance, so each call returns a new repository
 * object.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShowLoginCrossMarketAccountNudgeRepositoryImpl_Factory implements Factory<ShowLoginCrossMarketAccountNudgeRepositoryImpl> {
  private final Provider<MarketSwitchNudgeRepository> marketSwitchNudgeRepositoryProvider;

  private final Provider<MemberInfoCache> memberInfoCacheProvider;

  public ShowLoginCrossMarketAccountNudgeRepositoryImpl_Factory(
      Provider<MarketSwitchNudgeRepository> marketSwitchNudgeRepositoryProvider,
      Provider<MemberInfoCache> memberInfoCacheProvider) {
    this.marketSwitchNudgeRepositoryProvider = marketSwitchNudgeRepositoryProvider;
    this.memberInfoCacheProvider = memberInfoCacheProvider;
  }

  @Override
  public ShowLoginCrossMarketAccountNudgeRepositoryImpl get() {
    // Both providers are read at call time, so the repository receives whatever instances they
    // supply at that moment.
    return newInstance(marketSwitchNudgeRepositoryProvider.get(), memberInfoCacheProvider.get());
  }

  /**
   * Static builder for callers that already hold both dependencies, in constructor order.
   */
  public static ShowLoginCrossMarketAccountNudgeRepositoryImpl newInstance(
      MarketSwitchNudgeRepository marketSwitchNudgeRepository, MemberInfoCache memberInfoCache) {
    return new ShowLoginCrossMarketAccountNudgeRepositoryImpl(marketSwitchNudgeRepository, memberInfoCache);
  }
}
