/*
 * Dagger factory for the shared preference source implementation: get() takes the shared
 * preference wrapper from its provider and passes it to newInstance, which calls the constructor
 * and can also be given a wrapper directly.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferenceDataSourceImpl_Factory implements Factory<SharedPreferenceDataSourceImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  @Override
  public SharedPreferenceDataSourceImpl get() {
    return newInstance(prefProvider.get());
  }

  public static SharedPreferenceDataSourceImpl newInstance(CoupangSharedPref pref) {
    return new SharedPreferenceDataSourceImpl(pref);
  }
}
