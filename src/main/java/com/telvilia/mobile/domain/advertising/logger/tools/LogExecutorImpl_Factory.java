/*
 * Dagger factory for LogExecutorImpl: get delegates to newInstance, which calls the no-argument
 * constructor. The Singleton scope appears only in the metadata.
 */
package com.telvilia.mobile.domain.advertising.logger.tools;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LogExecutorImpl_Factory implements Factory<LogExecutorImpl> {
  @Override
  public LogExecutorImpl get() {
    return newInstance();
  }

  public static LogExecutorImpl newInstance() {
    return new LogExecutorImpl();
  }

  private static final class InstanceHolder {
    static final LogExecutorImpl_Factory INSTANCE = new LogExecutorImpl_Factory();
  }
}
