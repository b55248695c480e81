/*
 * Dagger factory that builds SplashNudgeRepositoryImpl from a remote and a local splash nudge data
 * source. The graph supplies both sources through the providers stored at construction.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.SplashNudgeRemoteDataSource;
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashNudgeRepositoryImpl_Factory implements Factory<SplashNudgeRepositoryImpl> {
  private final Provider<SplashNudgeRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SplashNudgeLocalDataSource> localDataSourceProvider;

  public SplashNudgeRepositoryImpl_Factory(
      Provider<SplashNudgeRemoteDataSource> remoteDataSourceProvider,
      Provider<SplashNudgeLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SplashNudgeRepositoryImpl get() {
    // Each call asks both providers again and constructs a new repository, so whether the sources
    // are shared depends on their own bindings.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  // Takes dependencies directly, so code that already holds them can skip the providers; argument
  // order must match the constructor.
  public static SplashNudgeRepositoryImpl newInstance(SplashNudgeRemoteDataSource remoteDataSource,
      SplashNudgeLocalDataSource localDataSource) {
    return new SplashNudgeRepositoryImpl(remoteDataSource, localDataSource);
  }
}
