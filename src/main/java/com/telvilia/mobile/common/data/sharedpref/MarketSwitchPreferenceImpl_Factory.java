/*
 * Dagger factory for MarketSwitchPreferenceImpl: get takes the shared preference store from its
 * provider and passes it to newInstance. newInstance calls the constructor directly and caches
 * nothing, so each call returns a new instance over that store.
 */
package com.telvilia.mobile.common.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketSwitchPreferenceImpl_Factory implements Factory<MarketSwitchPreferenceImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  public static MarketSwitchPreferenceImpl newInstance(CoupangSharedPref pref) {
    return new MarketSwitchPreferenceImpl(pref);
  }

  @Override
  public MarketSwitchPreferenceImpl get() {
    return newInstance(prefProvider.get());
  }
}
