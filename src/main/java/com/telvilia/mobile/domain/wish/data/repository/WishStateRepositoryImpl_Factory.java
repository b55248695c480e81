/*
 * Supplies WishStateRepositoryImpl for injection. The repository takes no dependencies, so get and
 * newInstance both just call its no-argument constructor.
 */
package com.telvilia.mobile.domain.wish.data.repository;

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
    // Builds a new repository on each call, so any sharing of state must come from how the
    // injector scopes it.
    return newInstance();
  }

  public static WishStateRepositoryImpl newInstance() {
    return new WishStateRepositoryImpl();
  }

  /**
   * The JVM creates INSTANCE only when InstanceHolder is first accessed, which gives one lazily
   * built factory without locking.
   */
  private static final class InstanceHolder {
    static final WishStateRepositoryImpl_Factory INSTANCE = new WishStateRepositoryImpl_Factory();
  }
}
