/*
 * Creates StatusProviderImpl objects, which have no dependencies, so get() simply forwards to the
 * no-argument constructor and returns a new object each time.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatusProviderImpl_Factory implements Factory<StatusProviderImpl> {
  @Override
  public StatusProviderImpl get() {
    return newInstance();
  }

  public static StatusProviderImpl newInstance() {
    return new StatusProviderImpl();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when this nested class is first loaded, so there is
   * one shared factory.
   */
  private static final class InstanceHolder {
    static final StatusProviderImpl_Factory INSTANCE = new StatusProviderImpl_Factory();
  }
}
