/*
 * Dagger factory that builds QuickCategoryToolTipRepositoryImpl from a
 * QuickCategoryToolTipLocalDataSource and a HomeSharedPreference. get() resolves both providers on
 * each call and passes them to newInstance, which constructs a new repository.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.QuickCategoryToolTipLocalDataSource;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuickCategoryToolTipRepositoryImpl_Factory implements Factory<QuickCategoryToolTipRepositoryImpl> {
  private final Provider<QuickCategoryToolTipLocalDataSource> localDataSourceProvider;

  private final Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  /**
   * Holds the providers only; neither dependency is created when the factory is made.
   */
  public QuickCategoryToolTipRepositoryImpl_Factory(
      Provider<QuickCategoryToolTipLocalDataSource> localDataSourceProvider,
      Provider<HomeSharedPreference> homeSharedPreferenceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.homeSharedPreferenceProvider = homeSharedPreferenceProvider;
  }

  @Override
  public QuickCategoryToolTipRepositoryImpl get() {
    // Argument order follows the repository constructor: local data source first, then shared
    // preference.
    return newInstance(localDataSourceProvider.get(), homeSharedPreferenceProvider.get());
  }

  /**
   * Builds the repository from dependencies already in hand.
   */
  public static QuickCategoryToolTipRepositoryImpl newInstance(
      QuickCategoryToolTipLocalDataSource localDataSource,
      HomeSharedPreference homeSharedPreference) {
    return new QuickCategoryToolTipRepositoryImpl(localDataSource, homeSharedPreference);
  }
}
