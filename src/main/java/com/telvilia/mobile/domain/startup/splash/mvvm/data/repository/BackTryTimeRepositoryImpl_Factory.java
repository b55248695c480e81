/*
 * Dagger factory for BackTryTimeRepositoryImpl, which needs no dependencies, so every get() simply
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
public final class BackTryTimeRepositoryImpl_Factory implements Factory<BackTryTimeRepositoryImpl> {
  @Override
  public BackTryTimeRepositoryImpl get() {
    return newInstance();
  }

  public static BackTryTimeRepositoryImpl newInstance() {
    return new BackTryTimeRepositoryImpl();
  }

  /**
   * Holds one shared factory instance, created lazily when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final BackTryTimeRepositoryImpl_Factory INSTANCE = new BackTryTimeRepositoryImpl_Factory();
  }
}
