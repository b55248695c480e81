/*
 * Dagger factory for CurrentTimeRepositoryImpl, which needs no dependencies, so every get() simply
 * constructs a new instance.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentTimeRepositoryImpl_Factory implements Factory<CurrentTimeRepositoryImpl> {
  @Override
  public CurrentTimeRepositoryImpl get() {
    return newInstance();
  }

  public static CurrentTimeRepositoryImpl newInstance() {
    return new CurrentTimeRepositoryImpl();
  }

  /**
   * Holds one shared factory instance, created lazily when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final CurrentTimeRepositoryImpl_Factory INSTANCE = new CurrentTimeRepositoryImpl_Factory();
  }
}
