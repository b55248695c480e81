/*
 * Supplies LoadSplashScreenUseCaseImpl with the splash screen repository from the home common data
 * package. The provider is stored at construction and resolved on each get(). newInstance passes
 * the result straight to the constructor, so every call creates a new use case.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadSplashScreenUseCaseImpl_Factory implements Factory<LoadSplashScreenUseCaseImpl> {
  private final Provider<SplashScreenRepository> splashScreenRepositoryProvider;

  public LoadSplashScreenUseCaseImpl_Factory(
      Provider<SplashScreenRepository> splashScreenRepositoryProvider) {
    this.splashScreenRepositoryProvider = splashScreenRepositoryProvider;
  }

  @Override
  public LoadSplashScreenUseCaseImpl get() {
    // Resolution happens only here, so the repository is not requested until a use case is needed.
    return newInstance(splashScreenRepositoryProvider.get());
  }

  public static LoadSplashScreenUseCaseImpl newInstance(
      SplashScreenRepository splashScreenRepository) {
    return new LoadSplashScreenUseCaseImpl(splashScreenRepository);
  }
}
