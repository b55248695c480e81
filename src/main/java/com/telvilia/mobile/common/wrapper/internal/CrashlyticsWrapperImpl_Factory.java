/*
 * Dagger factory that creates a CrashlyticsWrapperImpl through its no-argument constructor. Both
 * get and newInstance build a new object on every call, because neither keeps the result.
 */
package com.telvilia.mobile.common.wrapper.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsWrapperImpl_Factory implements Factory<CrashlyticsWrapperImpl> {
  /**
   * The factory has no fields, so one INSTANCE can be shared, and the JVM creates it when
   * InstanceHolder is first used.
   */
  private static final class InstanceHolder {
    static final CrashlyticsWrapperImpl_Factory INSTANCE = new CrashlyticsWrapperImpl_Factory();
  }

  @Override
  public CrashlyticsWrapperImpl get() {
    return newInstance();
  }

  public static CrashlyticsWrapperImpl newInstance() {
    return new CrashlyticsWrapperImpl();
  }
}
