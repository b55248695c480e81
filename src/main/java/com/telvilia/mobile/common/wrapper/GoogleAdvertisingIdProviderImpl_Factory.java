/*
 * Dagger factory that builds GoogleAdvertisingIdProviderImpl from an application context, a
 * schedulers provider and an app launch logger. get takes one value from each provider, in that
 * order, and passes them to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.common.wrapper;

import android.content.Context;

import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GoogleAdvertisingIdProviderImpl_Factory implements Factory<GoogleAdvertisingIdProviderImpl> {
  private Provider<Context> contextProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  @Override
  public GoogleAdvertisingIdProviderImpl get() {
    return newInstance(contextProvider.get(), schedulersProvider.get(), appLaunchLoggerProvider.get());
  }

  public static GoogleAdvertisingIdProviderImpl newInstance(Context context,
      SchedulersProvider schedulersProvider, AppLaunchLogger appLaunchLogger) {
    return new GoogleAdvertisingIdProviderImpl(context, schedulersProvider, appLaunchLogger);
  }
}
