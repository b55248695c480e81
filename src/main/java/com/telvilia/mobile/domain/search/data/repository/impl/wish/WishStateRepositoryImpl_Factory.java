/*
 * Builds WishStateRepositoryImpl for Dagger: get delegates to the static newInstance, which calls
 * the no-argument constructor, so every get returns a new object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.wish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishStateRepositoryImpl_Factory implements Factory<WishStateRepositoryImpl> {
  @Override
  public WishStateRepositoryImpl get() {
    return newInstance();
  }

  public static WishStateRepositoryImpl newInstance() {
    return new WishStateRepositoryImpl();
  }

  /**
   * Nested holder class; the JVM creates its single factory only when this class is first used.
   */
  private static final class InstanceHolder {
    static final WishStateRepositoryImpl_Factory INSTANCE = new WishStateRepositoryImpl_Factory();
  }
}
