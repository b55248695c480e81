/*
 * Dagger factory for MyCoupangSharedPreferenceImpl; get takes a CoupangSharedPref from
 * pref2Provider and passes it through newInstance to the constructor.
 */
package com.telvilia.mobile.domain.mycoupang.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSharedPreferenceImpl_Factory implements Factory<MyCoupangSharedPreferenceImpl> {
  private Provider<CoupangSharedPref> pref2Provider;

  @Override
  public MyCoupangSharedPreferenceImpl get() {
    // Each call yields a new preference wrapper around the provider's CoupangSharedPref.
    return newInstance(pref2Provider.get());
  }

  /**
   * Static path for callers that already hold a CoupangSharedPref.
   */
  public static MyCoupangSharedPreferenceImpl newInstance(CoupangSharedPref pref) {
    return new MyCoupangSharedPreferenceImpl(pref);
  }
}
