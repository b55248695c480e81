/*
 * Assembles the IErrorCollectorFacade from five collaborators: the application Context,
 * DeviceUser, AppInfoSharedPreference, DeviceInfoProvider and CrashlyticsWrapper. get() reads each
 * provider once per call, in parameter order, and forwards the values to
 * CommonSingletonModule.Companion.provideErrorCollectorFacade. The static method lets a caller
 * that already holds these values skip the providers.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;
import com.telvilia.mobile.common.logger.facade.IErrorCollectorFacade;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and ApplicationContext qualifier are metadata only. This factory keeps no
 * instance, so repeated get() calls build new facades.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideErrorCollectorFacadeFactory implements Factory<IErrorCollectorFacade> {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<AppInfoSharedPreference> appInfoSharedPreferenceProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public IErrorCollectorFacade get() {
    // The providers are queried left to right. An exception from any of them stops the call before
    // the module method or any later provider runs.
    return provideErrorCollectorFacade(contextProvider.get(), deviceUserProvider.get(), appInfoSharedPreferenceProvider.get(), deviceInfoProvider.get(), crashlyticsWrapperProvider.get());
  }

  public static IErrorCollectorFacade provideErrorCollectorFacade(Context context,
      DeviceUser deviceUser, AppInfoSharedPreference appInfoSharedPreference,
      DeviceInfoProvider deviceInfoProvider, CrashlyticsWrapper crashlyticsWrapper) {
    // All five arguments go to the module unchanged, and its result is passed through
    // Preconditions.d.
    return Preconditions.d(CommonSingletonModule.Companion.provideErrorCollectorFacade(context, deviceUser, appInfoSharedPreference, deviceInfoProvider, crashlyticsWrapper));
  }
}
