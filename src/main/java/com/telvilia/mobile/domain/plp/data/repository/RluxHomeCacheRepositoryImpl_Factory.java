/*
 * Dagger factory for RluxHomeCacheRepositoryImpl. The repository takes no constructor arguments,
 * so the factory holds no providers, and get() just delegates to newInstance.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxHomeCacheRepositoryImpl_Factory implements Factory<RluxHomeCacheRepositoryImpl> {
  @Override
  public RluxHomeCacheRepositoryImpl get() {
    // Builds a new repository on every call instead of reusing one.
    return newInstance();
  }

  public static RluxHomeCacheRepositoryImpl newInstance() {
    return new RluxHomeCacheRepositoryImpl();
  }

  /**
   * Holds one shared factory; the JVM initializes INSTANCE only when InstanceHolder is first
   * accessed, so it is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final RluxHomeCacheRepositoryImpl_Factory INSTANCE = new RluxHomeCacheRepositoryImpl_Factory();
  }
}
