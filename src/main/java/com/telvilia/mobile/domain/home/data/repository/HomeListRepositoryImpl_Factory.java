/*
 * Dagger factory that builds HomeListRepositoryImpl from four providers: a remote data source, a
 * request-info data source, an availability logger and a DisplayM1BannerRepository. The
 * constructor only stores the providers. get() pulls one value from each provider and passes them,
 * in constructor order, to newInstance, which calls the HomeListRepositoryImpl constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.domain.home.data.datasource.HomeListRemoteDataSource;
import com.telvilia.mobile.domain.home.data.datasource.HomeListRequestInfoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeListRepositoryImpl_Factory implements Factory<HomeListRepositoryImpl> {
  private final Provider<HomeListRemoteDataSource> remoteDataSourceProvider;

  private final Provider<HomeListRequestInfoDataSource> requestInfoDataSourceProvider;

  private final Provider<AvailabilityLogger> loggerProvider;

  private final Provider<DisplayM1BannerRepository> bannerRepositoryProvider;

  public HomeListRepositoryImpl_Factory(Provider<HomeListRemoteDataSource> remoteDataSourceProvider,
      Provider<HomeListRequestInfoDataSource> requestInfoDataSourceProvider,
      Provider<AvailabilityLogger> loggerProvider,
      Provider<DisplayM1BannerRepository> bannerRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.requestInfoDataSourceProvider = requestInfoDataSourceProvider;
    this.loggerProvider = loggerProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public HomeListRepositoryImpl get() {
    // Every call constructs a new HomeListRepositoryImpl; whether its dependencies are shared
    // depends on what each provider returns.
    return newInstance(remoteDataSourceProvider.get(), requestInfoDataSourceProvider.get(), loggerProvider.get(), bannerRepositoryProvider.get());
  }

  /**
   * Static entry point that takes ready dependencies, so a repository can be built without
   * providers; the argument order must match the HomeListRepositoryImpl constructor.
   */
  public static HomeListRepositoryImpl newInstance(HomeListRemoteDataSource remoteDataSource,
      HomeListRequestInfoDataSource requestInfoDataSource, AvailabilityLogger logger,
      DisplayM1BannerRepository bannerRepository) {
    return new HomeListRepositoryImpl(remoteDataSource, requestInfoDataSource, logger, bannerRepository);
  }
}
