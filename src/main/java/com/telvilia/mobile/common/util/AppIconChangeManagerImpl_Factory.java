/*
 * Dagger Factory that builds AppIconChangeManagerImpl from an application Context, a
 * CoupangSharedPref and a CrashlyticsWrapper, each read from its own Provider. The factory keeps
 * no instance, so get returns a new manager every time.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppIconChangeManagerImpl_Factory implements Factory<AppIconChangeManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoupangSharedPref> prefProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public AppIconChangeManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<CoupangSharedPref> prefProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  /**
   * The providers are read when get runs, not at construction, in the order context, pref,
   * crashlytics. Each new manager therefore receives whatever the providers yield at that moment.
   */
  @Override
  public AppIconChangeManagerImpl get() {
    return newInstance(contextProvider.get(), prefProvider.get(), crashlyticsWrapperProvider.get());
  }

  /**
   * Static entry point that takes the dependencies directly, without providers. The argument order
   * must match the AppIconChangeManagerImpl constructor.
   */
  public static AppIconChangeManagerImpl newInstance(Context context, CoupangSharedPref pref,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new AppIconChangeManagerImpl(context, pref, crashlyticsWrapper);
  }
}
