/*
 * Supplies ClearSplashThemeUseCaseImpl objects for Dagger. Its single dependency is the splash
 * theme repository, held as a provider until needed. get() resolves the repository and hands it to
 * newInstance, which calls the use case constructor.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearSplashThemeUseCaseImpl_Factory implements Factory<ClearSplashThemeUseCaseImpl> {
  private final Provider<SplashThemeRepository> splashThemeRepositoryProvider;

  public ClearSplashThemeUseCaseImpl_Factory(
      Provider<SplashThemeRepository> splashThemeRepositoryProvider) {
    this.splashThemeRepositoryProvider = splashThemeRepositoryProvider;
  }

  @Override
  public ClearSplashThemeUseCaseImpl get() {
    // The provider is consulted on every call, so each get() builds a new use case, possibly
    // around a shared repository if the provider returns one.
    return newInstance(splashThemeRepositoryProvider.get());
  }

  /**
   * Static, so the use case can be built directly from a repository without going through a
   * provider.
   */
  public static ClearSplashThemeUseCaseImpl newInstance(
      SplashThemeRepository splashThemeRepository) {
    return new ClearSplashThemeUseCaseImpl(splashThemeRepository);
  }
}
