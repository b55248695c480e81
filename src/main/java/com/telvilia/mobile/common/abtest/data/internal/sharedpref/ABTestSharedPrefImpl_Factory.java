/*
 * Implements Dagger's Factory for ABTestSharedPrefImpl. Each get() builds a new implementation
 * over the shared-preference wrapper from its provider, so sharing a single instance depends on
 * how the providers are scoped.
 */
package com.telvilia.mobile.common.abtest.data.internal.sharedpref;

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
public final class ABTestSharedPrefImpl_Factory implements Factory<ABTestSharedPrefImpl> {
  private Provider prefProvider;

  public static ABTestSharedPrefImpl newInstance(CoupangSharedPref pref) {
    return new ABTestSharedPrefImpl(pref);
  }

  @Override
  public ABTestSharedPrefImpl get() {
    return newInstance((CoupangSharedPref) prefProvider.get());
  }
}
