/*
 * Dagger factory that builds HomeSectionRepositoryImpl from a HomeDataStore, a HomeLocalDataSource
 * and a CountBadgeHandler. get() reads each provider once per call and hands the three values to
 * newInstance, so each call yields a new repository object.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.data.datasource.HomeLocalDataSource;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeSectionRepositoryImpl_Factory implements Factory<HomeSectionRepositoryImpl> {
  private final Provider<HomeDataStore> dataStoreProvider;

  private final Provider<HomeLocalDataSource> localDataSourceProvider;

  private final Provider<CountBadgeHandler> countBadgeHandlerProvider;

  public HomeSectionRepositoryImpl_Factory(Provider<HomeDataStore> dataStoreProvider,
      Provider<HomeLocalDataSource> localDataSourceProvider,
      Provider<CountBadgeHandler> countBadgeHandlerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.countBadgeHandlerProvider = countBadgeHandlerProvider;
  }

  @Override
  public HomeSectionRepositoryImpl get() {
    // The provider reads follow the constructor's parameter order; the three types differ, so a
    // reordering here that the constructor does not match fails to compile.
    return newInstance(dataStoreProvider.get(), localDataSourceProvider.get(), countBadgeHandlerProvider.get());
  }

  /**
   * Static builder for callers that already hold the three dependencies.
   */
  public static HomeSectionRepositoryImpl newInstance(HomeDataStore dataStore,
      HomeLocalDataSource localDataSource, CountBadgeHandler countBadgeHandler) {
    return new HomeSectionRepositoryImpl(dataStore, localDataSource, countBadgeHandler);
  }
}
