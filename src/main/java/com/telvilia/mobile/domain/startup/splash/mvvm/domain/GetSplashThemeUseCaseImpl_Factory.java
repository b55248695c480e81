/*
 * Supplies GetSplashThemeUseCaseImpl objects for Dagger. It keeps two providers: one for the
 * splash theme repository in this startup package and one for the splash screen repository from
 * the home package. get() resolves both, theme first, and passes them through newInstance to the
 * use case constructor. The use case therefore reads from both repositories.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSplashThemeUseCaseImpl_Factory implements Factory<GetSplashThemeUseCaseImpl> {
  private final Provider<SplashThemeRepository> splashThemeRepositoryProvider;

  /**
   * Comes from the home package's repository, not from the startup splash repositories used by the
   * other factories here.
   */
  private final Provider<SplashScreenRepository> splashScreenRepositoryProvider;

  public GetSplashThemeUseCaseImpl_Factory(
      Provider<SplashThemeRepository> splashThemeRepositoryProvider,
      Provider<SplashScreenRepository> splashScreenRepositoryProvider) {
    this.splashThemeRepositoryProvider = splashThemeRepositoryProvider;
    this.splashScreenRepositoryProvider = splashScreenRepositoryProvider;
  }

  @Override
  public GetSplashThemeUseCaseImpl get() {
    // Arguments are evaluated left to right, so the theme repository is resolved before the screen
    // repository. Each call builds a new use case.
    return newInstance(splashThemeRepositoryProvider.get(), splashScreenRepositoryProvider.get());
  }

  /**
   * Argument order matches the use case constructor: theme repository, then screen repository.
   */
  public static GetSplashThemeUseCaseImpl newInstance(SplashThemeRepository splashThemeRepository,
      SplashScreenRepository splashScreenRepository) {
    return new GetSplashThemeUseCaseImpl(splashThemeRepository, splashScreenRepository);
  }
}
