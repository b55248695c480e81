/*
 * Dagger factory for SelectMarketUseCaseImpl. get() fetches the i18n behaviour and the market
 * selector from their providers, then builds a new use case through newInstance. Callers that
 * already hold both dependencies can use newInstance directly.
 */
package com.telvilia.mobile.domain.startup.region.domain;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.domain.startup.region.presenter.MarketSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectMarketUseCaseImpl_Factory implements Factory<SelectMarketUseCaseImpl> {
  private Provider<I18nBehavior> i18nBehaviorProvider;

  private Provider<MarketSelector> marketSelectorProvider;

  @Override
  public SelectMarketUseCaseImpl get() {
    // Each call builds a new use case; the two dependencies are shared only if their providers
    // return the same objects.
    return newInstance(i18nBehaviorProvider.get(), marketSelectorProvider.get());
  }

  public static SelectMarketUseCaseImpl newInstance(I18nBehavior i18nBehavior,
      MarketSelector marketSelector) {
    return new SelectMarketUseCaseImpl(i18nBehavior, marketSelector);
  }
}
