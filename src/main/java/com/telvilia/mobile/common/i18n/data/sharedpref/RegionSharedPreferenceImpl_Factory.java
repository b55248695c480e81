/*
 * Dagger factory that builds a RegionSharedPreferenceImpl around a shared preference dependency.
 * get resolves that dependency on each call and hands it to newInstance, which constructs a new
 * instance every time.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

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
public final class RegionSharedPreferenceImpl_Factory implements Factory<RegionSharedPreferenceImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  @Override
  public RegionSharedPreferenceImpl get() {
    // Each call asks the provider again, so whether the preference object is shared depends on the
    // provider.
    return newInstance(prefProvider.get());
  }

  public static RegionSharedPreferenceImpl newInstance(CoupangSharedPref pref) {
    return new RegionSharedPreferenceImpl(pref);
  }
}
