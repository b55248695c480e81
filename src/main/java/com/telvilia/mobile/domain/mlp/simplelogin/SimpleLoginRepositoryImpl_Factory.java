/*
 * Dagger factory for SimpleLoginRepositoryImpl, which takes no dependencies, so get() and
 * newInstance() each build a new instance with the no-argument constructor.
 */
package com.telvilia.mobile.domain.mlp.simplelogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimpleLoginRepositoryImpl_Factory implements Factory<SimpleLoginRepositoryImpl> {
  @Override
  public SimpleLoginRepositoryImpl get() {
    return newInstance();
  }

  public static SimpleLoginRepositoryImpl newInstance() {
    return new SimpleLoginRepositoryImpl();
  }

  /**
   * Holds one shared factory, created when the JVM first initializes this nested class on first
   * use.
   */
  private static final class InstanceHolder {
    static final SimpleLoginRepositoryImpl_Factory INSTANCE = new SimpleLoginRepositoryImpl_Factory();
  }
}
