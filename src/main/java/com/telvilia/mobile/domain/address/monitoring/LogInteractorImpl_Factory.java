/*
 * Dagger factory for LogInteractorImpl, which needs no dependencies: get() delegates to
 * newInstance, so each call builds a fresh instance.
 */
package com.telvilia.mobile.domain.address.monitoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogInteractorImpl_Factory implements Factory<LogInteractorImpl> {
  @Override
  public LogInteractorImpl get() {
    return newInstance();
  }

  public static LogInteractorImpl newInstance() {
    return new LogInteractorImpl();
  }

  /**
   * Holds one shared factory object, created by the JVM the first time InstanceHolder is accessed.
   */
  private static final class InstanceHolder {
    static final LogInteractorImpl_Factory INSTANCE = new LogInteractorImpl_Factory();
  }
}
