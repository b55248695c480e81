/*
 * Dagger factory that builds a MarketSwitchUseCaseImpl from four providers, one for each
 * constructor dependency. Each call to get asks every provider for a value in a fixed order and
 * passes the values to newInstance, which calls the constructor directly. Whether two instances
 * share a dependency depends only on what each provider returns.
 */
package com.telvilia.mobile.platform.member.marketswitch.domain;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketSwitchUseCaseImpl_Factory implements Factory<MarketSwitchUseCaseImpl> {
  /**
   * One provider per constructor parameter, read in declaration order by get.
   */
  private Provider<SchedulerProvider> schedulerProviderProvider;
  private Provider<MarketSwitchRepository> marketSwitchRepositoryProvider;
  private Provider<MemberInfoCache> memberInfoCacheProvider;
  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  /**
   * Static, so code that already holds the four dependencies can build the use case without a
   * factory; the arguments go to the constructor in the same order.
   */
  public static MarketSwitchUseCaseImpl newInstance(SchedulerProvider paramSchedulerProvider, MarketSwitchRepository paramMarketSwitchRepository, MemberInfoCache paramMemberInfoCache, MultiAccountsRepository paramMultiAccountsRepository) {
    return new MarketSwitchUseCaseImpl(paramSchedulerProvider, paramMarketSwitchRepository, paramMemberInfoCache, paramMultiAccountsRepository);
  }

  @Override
  public MarketSwitchUseCaseImpl get() {
    // The provider order matches the constructor's parameter order, and a new use case is built on
    // every call.
    return newInstance((SchedulerProvider)this.schedulerProviderProvider.get(), (MarketSwitchRepository)this.marketSwitchRepositoryProvider.get(), (MemberInfoCache)this.memberInfoCacheProvider.get(), (MultiAccountsRepository)this.multiAccountsRepositoryProvider.get());
  }
}
