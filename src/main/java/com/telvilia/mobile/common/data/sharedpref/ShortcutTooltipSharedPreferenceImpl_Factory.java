/*
 * Dagger factory for ShortcutTooltipSharedPreferenceImpl. Each get call fetches the preference
 * store from its provider and passes it to newInstance, so every call returns a newly constructed
 * implementation. newInstance can also be called directly.
 */
package com.telvilia.mobile.common.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShortcutTooltipSharedPreferenceImpl_Factory implements Factory<ShortcutTooltipSharedPreferenceImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  public static ShortcutTooltipSharedPreferenceImpl newInstance(CoupangSharedPref pref) {
    return new ShortcutTooltipSharedPreferenceImpl(pref);
  }

  @Override
  public ShortcutTooltipSharedPreferenceImpl get() {
    return newInstance(prefProvider.get());
  }
}
