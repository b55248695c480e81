/*
 * Dagger factory producing a DeviceSecurityManagerInitializerImpl from the application context, a
 * scheduler provider, a crash-reporting wrapper and a network client. Its scope metadata names no
 * scope, and get() always goes through newInstance, so every call constructs a fresh instance.
 */
package com.telvilia.mobile.domain.home.initializer;

import android.content.Context;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class DeviceSecurityManagerInitializerImpl_Factory implements Factory<DeviceSecurityManagerInitializerImpl> {
  private Provider<Context> contextProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public DeviceSecurityManagerInitializerImpl get() {
    // Providers are resolved in constructor argument order: context, scheduler, crash reporting,
    // then network.
    return newInstance(contextProvider.get(), schedulerProvider.get(), crashlyticsWrapperProvider.get(), networkProvider.get());
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly, with no provider
   * lookup.
   */
  public static DeviceSecurityManagerInitializerImpl newInstance(Context context,
      SchedulerProvider schedulerProvider, CrashlyticsWrapper crashlyticsWrapper,
      CoupangNetwork network) {
    return new DeviceSecurityManagerInitializerImpl(context, schedulerProvider, crashlyticsWrapper, network);
  }
}
