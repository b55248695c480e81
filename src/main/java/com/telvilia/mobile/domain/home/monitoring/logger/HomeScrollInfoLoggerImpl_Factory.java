/*
 * Dagger factory for HomeScrollInfoLoggerImpl with no dependencies; get() delegates to
 * newInstance, which calls the no-argument constructor each time.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HomeScrollInfoLoggerImpl_Factory implements Factory<HomeScrollInfoLoggerImpl> {
  @Override
  public HomeScrollInfoLoggerImpl get() {
    return newInstance();
  }

  public static HomeScrollInfoLoggerImpl newInstance() {
    return new HomeScrollInfoLoggerImpl();
  }

  /**
   * Defers creating the shared factory until first access, relying on thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    static final HomeScrollInfoLoggerImpl_Factory INSTANCE = new HomeScrollInfoLoggerImpl_Factory();
  }
}
