/*
 * Dagger factory that builds SplashThemeRepositoryImpl around an IntroSharedDataStore from its
 * provider.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashThemeRepositoryImpl_Factory implements Factory<SplashThemeRepositoryImpl> {
  private Provider<IntroSharedDataStore> storeProvider;

  @Override
  public SplashThemeRepositoryImpl get() {
    // Reads the store provider on each call and returns a new repository every time.
    return newInstance(storeProvider.get());
  }

  /**
   * Static builder for callers that already hold the store.
   */
  public static SplashThemeRepositoryImpl newInstance(IntroSharedDataStore store) {
    return new SplashThemeRepositoryImpl(store);
  }
}
