/*
 * Dagger factory for CategoryShortcutRepositoryImpl. get() resolves a CategoryShortcutDataSource
 * from its provider and passes it to newInstance, which wraps it in a new repository.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.CategoryShortcutDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryShortcutRepositoryImpl_Factory implements Factory<CategoryShortcutRepositoryImpl> {
  /**
   * Only dependency of the repository; it is held as a provider and resolved inside get(), not
   * when the factory is constructed.
   */
  private final Provider<CategoryShortcutDataSource> dataSourceProvider;

  public CategoryShortcutRepositoryImpl_Factory(
      Provider<CategoryShortcutDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CategoryShortcutRepositoryImpl get() {
    // Builds a new repository on every call, so two get() calls yield two distinct objects.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Direct construction path that skips the provider; callers must supply the data source
   * themselves.
   */
  public static CategoryShortcutRepositoryImpl newInstance(CategoryShortcutDataSource dataSource) {
    return new CategoryShortcutRepositoryImpl(dataSource);
  }
}
