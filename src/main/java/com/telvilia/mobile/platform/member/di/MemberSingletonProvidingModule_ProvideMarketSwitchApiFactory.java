/*
 * Dagger factory for MarketSwitchApi. get takes the application Context from contextProvider and
 * forwards it with the module to the static proxy. The proxy calls provideMarketSwitchApi and
 * passes the result through Preconditions.d. The Singleton scope metadata has the component keep
 * that single result, because this factory stores nothing.
 */
package com.telvilia.mobile.platform.member.di;

import android.content.Context;

import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideMarketSwitchApiFactory implements Factory<MarketSwitchApi> {
  private MemberSingletonProvidingModule module;

  private Provider<Context> contextProvider;

  @Override
  public MarketSwitchApi get() {
    return proxyProvideMarketSwitchApi(module, contextProvider.get());
  }

  public static MarketSwitchApi proxyProvideMarketSwitchApi(MemberSingletonProvidingModule instance,
      Context context) {
    return Preconditions.d(instance.provideMarketSwitchApi(context));
  }
}
