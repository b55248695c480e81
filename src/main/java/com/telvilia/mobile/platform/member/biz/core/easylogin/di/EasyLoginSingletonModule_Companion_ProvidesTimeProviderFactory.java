/*
 * Supplies Member's time provider to the component and rejects null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: each injection calls getTimeProviderOrDefault again and keeps no copy.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginSingletonModule_Companion_ProvidesTimeProviderFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return providesTimeProvider();
  }

  /**
   * A null result throws a NullPointerException here, so consumers always receive a TimeProvider
   * object.
   */
  public static TimeProvider providesTimeProvider() {
    return Preconditions.checkNotNullFromProvides(EasyLoginSingletonModule.COMPANION.providesTimeProvider());
  }

  private static final class InstanceHolder {
    static final EasyLoginSingletonModule_Companion_ProvidesTimeProviderFactory INSTANCE = new EasyLoginSingletonModule_Companion_ProvidesTimeProviderFactory();
  }
}
