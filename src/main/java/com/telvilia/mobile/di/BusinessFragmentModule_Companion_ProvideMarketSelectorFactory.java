/*
 * Dagger factory for MarketSelector, recorded with fragment scope metadata. get() reads the i18n
 * behavior and default region providers and passes both to the static method. That method builds
 * the selector through BusinessFragmentModule.Companion.createMarketSelector and returns it via
 * Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider;
import com.telvilia.mobile.domain.startup.region.presenter.MarketSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessFragmentModule_Companion_ProvideMarketSelectorFactory implements Factory<MarketSelector> {
  private Provider<I18nBehavior> behaviorProvider;

  private Provider<DefaultRegionProvider> regionProvider;

  @Override
  public MarketSelector get() {
    // No instance is cached here; each call fetches both providers and builds again.
    return provideMarketSelector(behaviorProvider.get(), regionProvider.get());
  }

  public static MarketSelector provideMarketSelector(I18nBehavior behavior,
      DefaultRegionProvider regionProvider) {
    return Preconditions.d(BusinessFragmentModule.Companion.createMarketSelector(behavior, regionProvider));
  }
}
