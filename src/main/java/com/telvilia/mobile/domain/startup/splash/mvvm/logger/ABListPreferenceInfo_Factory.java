/*
 * Dagger factory that builds ABListPreferenceInfo from an ABTestSharedPref. get() asks
 * prefProvider for the preference on every call and hands it to newInstance. newInstance only
 * calls the constructor, so it can also be called directly by code that already holds the
 * preference.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ABListPreferenceInfo_Factory implements Factory<ABListPreferenceInfo> {
  private Provider<ABTestSharedPref> prefProvider;

  @Override
  public ABListPreferenceInfo get() {
    return newInstance(prefProvider.get());
  }

  public static ABListPreferenceInfo newInstance(ABTestSharedPref pref) {
    return new ABListPreferenceInfo(pref);
  }
}
