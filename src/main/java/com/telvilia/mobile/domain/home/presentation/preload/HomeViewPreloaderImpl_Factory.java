/*
 * Dagger Factory for HomeViewPreloaderImpl, which takes no dependencies; each get() constructs a
 * new instance.
 */
package com.telvilia.mobile.domain.home.presentation.preload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewPreloaderImpl_Factory implements Factory<HomeViewPreloaderImpl> {
  @Override
  public HomeViewPreloaderImpl get() {
    return newInstance();
  }

  public static HomeViewPreloaderImpl newInstance() {
    return new HomeViewPreloaderImpl();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first initialized, which yields one shared
   * factory without explicit locking.
   */
  private static final class InstanceHolder {
    static final HomeViewPreloaderImpl_Factory INSTANCE = new HomeViewPreloaderImpl_Factory();
  }
}
