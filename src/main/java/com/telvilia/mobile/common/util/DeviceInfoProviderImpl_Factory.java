/*
 * Dagger Factory that builds DeviceInfoProviderImpl from an application-qualified Context.
 */
package com.telvilia.mobile.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceInfoProviderImpl_Factory implements Factory<DeviceInfoProviderImpl> {
  private final Provider<Context> contextProvider;

  public DeviceInfoProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is read from the provider on each call and no instance is kept, so every call
   * returns a new DeviceInfoProviderImpl.
   */
  @Override
  public DeviceInfoProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInfoProviderImpl newInstance(Context context) {
    return new DeviceInfoProviderImpl(context);
  }
}
