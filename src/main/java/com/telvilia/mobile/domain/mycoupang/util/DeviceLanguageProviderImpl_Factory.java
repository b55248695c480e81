/*
 * Dagger factory for DeviceLanguageProviderImpl. It needs no dependencies, so get() simply returns
 * a newly constructed instance from newInstance().
 */
package com.telvilia.mobile.domain.mycoupang.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DeviceLanguageProviderImpl_Factory implements Factory<DeviceLanguageProviderImpl> {
  @Override
  public DeviceLanguageProviderImpl get() {
    return newInstance();
  }

  public static DeviceLanguageProviderImpl newInstance() {
    return new DeviceLanguageProviderImpl();
  }

  /**
   * Holds one shared factory instance, which the JVM creates lazily on the first access to this
   * holder.
   */
  private static final class InstanceHolder {
    static final DeviceLanguageProviderImpl_Factory INSTANCE = new DeviceLanguageProviderImpl_Factory();
  }
}
