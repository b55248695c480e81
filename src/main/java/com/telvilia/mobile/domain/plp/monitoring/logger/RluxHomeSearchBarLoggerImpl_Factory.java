/*
 * Dagger factory for RluxHomeSearchBarLoggerImpl, which needs no dependencies: get() delegates to
 * newInstance, and a holder class keeps one shared factory instance.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxHomeSearchBarLoggerImpl_Factory implements Factory<RluxHomeSearchBarLoggerImpl> {
  @Override
  public RluxHomeSearchBarLoggerImpl get() {
    return newInstance();
  }

  public static RluxHomeSearchBarLoggerImpl newInstance() {
    return new RluxHomeSearchBarLoggerImpl();
  }

  /**
   * Under Java class-loading rules, the holder's static field is created only when the holder is
   * first used.
   */
  private static final class InstanceHolder {
    static final RluxHomeSearchBarLoggerImpl_Factory INSTANCE = new RluxHomeSearchBarLoggerImpl_Factory();
  }
}
