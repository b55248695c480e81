/*
 * Dagger factory that creates a new DeviceInfoProvider from a Context on each get() call.
 * newInstance does the same for a caller that already holds a Context.
 */
package com.telvilia.mobile.domain.home.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context injected here is the application context rather
 * than some other Context binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceInfoProvider_Factory implements Factory<DeviceInfoProvider> {
  private Provider<Context> contextProvider;

  @Override
  public DeviceInfoProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInfoProvider newInstance(Context context) {
    return new DeviceInfoProvider(context);
  }
}
