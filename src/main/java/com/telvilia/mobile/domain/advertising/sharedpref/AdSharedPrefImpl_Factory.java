/*
 * Dagger factory that builds AdSharedPrefImpl from a single Context provider; the qualifier
 * metadata marks that Context as the application context rather than an activity's. Each get()
 * creates a new instance from the provider's current Context.
 */
package com.telvilia.mobile.domain.advertising.sharedpref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdSharedPrefImpl_Factory implements Factory<AdSharedPrefImpl> {
  private Provider<Context> contextProvider;

  @Override
  public AdSharedPrefImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AdSharedPrefImpl newInstance(Context context) {
    return new AdSharedPrefImpl(context);
  }
}
