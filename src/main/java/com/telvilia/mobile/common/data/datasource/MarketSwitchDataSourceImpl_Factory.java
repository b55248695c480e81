/*
 * Dagger factory for MarketSwitchDataSourceImpl: get takes the MarketSwitchPreference from its
 * provider at call time and hands it to newInstance, which builds a new data source each time get
 * is called.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.MarketSwitchPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketSwitchDataSourceImpl_Factory implements Factory<MarketSwitchDataSourceImpl> {
  private Provider<MarketSwitchPreference> preferenceProvider;

  @Override
  public MarketSwitchDataSourceImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static MarketSwitchDataSourceImpl newInstance(
      MarketSwitchPreference preference) {
    return new MarketSwitchDataSourceImpl(preference);
  }
}
