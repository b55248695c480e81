/*
 * Dagger factory for BatchLoggingNetwork, which has no dependencies, so get just calls the
 * no-argument constructor.
 */
package com.telvilia.mobile.domain.advertising.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata; get still builds a new object on each call, so
 * the single-instance caching isn't done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchLoggingNetwork_Factory implements Factory<BatchLoggingNetwork> {
  @Override
  public BatchLoggingNetwork get() {
    return newInstance();
  }

  public static BatchLoggingNetwork newInstance() {
    return new BatchLoggingNetwork();
  }

  // Lazy holder idiom: INSTANCE is created the first time InstanceHolder is touched, and because
  // the factory is stateless, one instance can serve all callers.
  private static final class InstanceHolder {
    static final BatchLoggingNetwork_Factory INSTANCE = new BatchLoggingNetwork_Factory();
  }
}
