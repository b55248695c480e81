/*
 * Dagger factory for FBIDataSharedPrefImpl: get takes the shared preference store from its
 * provider and passes it to newInstance. newInstance calls the constructor directly, so each call
 * yields a new object wrapping that store.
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
public final class FBIDataSharedPrefImpl_Factory implements Factory<FBIDataSharedPrefImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  public static FBIDataSharedPrefImpl newInstance(CoupangSharedPref pref) {
    return new FBIDataSharedPrefImpl(pref);
  }

  @Override
  public FBIDataSharedPrefImpl get() {
    return newInstance(prefProvider.get());
  }
}
