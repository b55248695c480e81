/*
 * Dagger factory that creates a new LocalSessionManagerImpl on each get call, with no
 * dependencies.
 */
package com.telvilia.mobile.common.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalSessionManagerImpl_Factory implements Factory<LocalSessionManagerImpl> {
  @Override
  public LocalSessionManagerImpl get() {
    return newInstance();
  }

  public static LocalSessionManagerImpl newInstance() {
    return new LocalSessionManagerImpl();
  }

  /**
   * Lazy-holder idiom: the shared factory instance is created only when this nested class is first
   * touched.
   */
  private static final class InstanceHolder {
    static final LocalSessionManagerImpl_Factory INSTANCE = new LocalSessionManagerImpl_Factory();
  }
}
