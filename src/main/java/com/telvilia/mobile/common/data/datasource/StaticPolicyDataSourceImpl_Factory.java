/*
 * Dagger Factory that builds StaticPolicyDataSourceImpl from a StaticPolicySharedPreference. get()
 * fetches the preference from its provider and passes it to newInstance, which constructs a new
 * implementation on every call. Code that already holds a preference can call newInstance directly
 * and skip the provider.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StaticPolicyDataSourceImpl_Factory implements Factory<StaticPolicyDataSourceImpl> {
  private Provider<StaticPolicySharedPreference> preferenceProvider;

  @Override
  public StaticPolicyDataSourceImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static StaticPolicyDataSourceImpl newInstance(StaticPolicySharedPreference preference) {
    return new StaticPolicyDataSourceImpl(preference);
  }
}
