/*
 * Dagger factory that builds AppVersionInfoSharedPreferenceImpl from a Context. The qualifier
 * metadata shows that the context comes from the Hilt ApplicationContext binding.
 */
package com.telvilia.mobile.common.data.sharedpref;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppVersionInfoSharedPreferenceImpl_Factory implements Factory<AppVersionInfoSharedPreferenceImpl> {
  private final Provider<Context> contextProvider;

  public AppVersionInfoSharedPreferenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionInfoSharedPreferenceImpl get() {
    // The context is fetched from the provider on each get(), and each call returns a new instance
    // because no scope is declared.
    return newInstance(contextProvider.get());
  }

  public static AppVersionInfoSharedPreferenceImpl newInstance(Context context) {
    return new AppVersionInfoSharedPreferenceImpl(context);
  }
}
