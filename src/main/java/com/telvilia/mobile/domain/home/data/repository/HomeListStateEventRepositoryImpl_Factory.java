/*
 * Dagger factory for HomeListStateEventRepositoryImpl, which needs no dependencies, so get()
 * simply delegates to newInstance and returns a new object on each call.
 */
package com.telvilia.mobile.domain.home.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeListStateEventRepositoryImpl_Factory implements Factory<HomeListStateEventRepositoryImpl> {
  @Override
  public HomeListStateEventRepositoryImpl get() {
    return newInstance();
  }

  public static HomeListStateEventRepositoryImpl newInstance() {
    return new HomeListStateEventRepositoryImpl();
  }

  /**
   * Holds one shared factory, created lazily when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final HomeListStateEventRepositoryImpl_Factory INSTANCE = new HomeListStateEventRepositoryImpl_Factory();
  }
}
