/*
 * Dagger factory for LogHandler, which has no dependencies. get() and the static newInstance()
 * both build a new LogHandler on each call.
 */
package com.telvilia.mobile.domain.seller.kotlin.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogHandler_Factory implements Factory<LogHandler> {
  @Override
  public LogHandler get() {
    return newInstance();
  }

  public static LogHandler newInstance() {
    return new LogHandler();
  }

  /**
   * Lazily holds one shared factory instance.
   */
  private static final class InstanceHolder {
    static final LogHandler_Factory INSTANCE = new LogHandler_Factory();
  }
}
