/*
 * Dagger factory for SplashScreenRepositoryImpl, which needs seven dependencies. They are home
 * preferences, a remote splash data source, an image cache handler, schedulers, a time source, a
 * theme provider and a cache file manager. The constructor stores one provider per dependency, and
 * get resolves them all when the repository is requested.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.home.data.datasource.ImageCacheHandler;
import com.telvilia.mobile.domain.home.data.datasource.SplashScreenRemoteDataSource;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;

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
public final class SplashScreenRepositoryImpl_Factory implements Factory<SplashScreenRepositoryImpl> {
  // Each provider field is resolved only inside get, not when the factory is built, so
  // dependencies are created lazily.
  private final Provider<HomeSharedPreference> preferenceProvider;

  private final Provider<SplashScreenRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ImageCacheHandler> imageCacheHandlerProvider;

  // The name lacks the Provider suffix, but this field still holds a provider that yields a
  // SchedulersProvider instance.
  private final Provider<SchedulersProvider> schedulersProvider;

  // The name lacks the Provider suffix, but this field still holds a provider whose get returns a
  // CurrentTimeProvider.
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  private final Provider<ApplicationThemeProvider> applicationThemeProvider;

  private final Provider<CacheFileManager> cacheFileManagerProvider;

  public SplashScreenRepositoryImpl_Factory(Provider<HomeSharedPreference> preferenceProvider,
      Provider<SplashScreenRemoteDataSource> remoteDataSourceProvider,
      Provider<ImageCacheHandler> imageCacheHandlerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CurrentTimeProvider> currentTimeProvider,
      Provider<ApplicationThemeProvider> applicationThemeProvider,
      Provider<CacheFileManager> cacheFileManagerProvider) {
    this.preferenceProvider = preferenceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.imageCacheHandlerProvider = imageCacheHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.cacheFileManagerProvider = cacheFileManagerProvider;
  }

  @Override
  public SplashScreenRepositoryImpl get() {
    // The providers are resolved left to right in constructor order, and a new repository is
    // constructed on every call.
    return newInstance(preferenceProvider.get(), remoteDataSourceProvider.get(), imageCacheHandlerProvider.get(), schedulersProvider.get(), currentTimeProvider.get(), applicationThemeProvider.get(), cacheFileManagerProvider.get());
  }

  // The arguments are positional and passed straight to the constructor, so reordering parameters
  // on either side would pair values with the wrong dependency.
  public static SplashScreenRepositoryImpl newInstance(HomeSharedPreference preference,
      SplashScreenRemoteDataSource remoteDataSource, ImageCacheHandler imageCacheHandler,
      SchedulersProvider schedulersProvider, CurrentTimeProvider currentTimeProvider,
      ApplicationThemeProvider applicationThemeProvider, CacheFileManager cacheFileManager) {
    return new SplashScreenRepositoryImpl(preference, remoteDataSource, imageCacheHandler, schedulersProvider, currentTimeProvider, applicationThemeProvider, cacheFileManager);
  }
}
