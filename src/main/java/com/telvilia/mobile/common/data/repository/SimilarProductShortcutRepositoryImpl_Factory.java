/*
 * Supplies SimilarProductShortcutRepositoryImpl to Dagger by wrapping a provider of the shortcut
 * data store. On each call, get() resolves the store through that provider and passes it to
 * newInstance, which only invokes the constructor.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.SimilarProductShortcutDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SimilarProductShortcutRepositoryImpl_Factory implements Factory<SimilarProductShortcutRepositoryImpl> {
  private final Provider<SimilarProductShortcutDataStore> storeProvider;

  public SimilarProductShortcutRepositoryImpl_Factory(
      Provider<SimilarProductShortcutDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SimilarProductShortcutRepositoryImpl get() {
    return newInstance(storeProvider.get());
  }

  /**
   * Static path that builds the repository from a store the caller has already resolved, with no
   * provider involved.
   */
  public static SimilarProductShortcutRepositoryImpl newInstance(
      SimilarProductShortcutDataStore store) {
    return new SimilarProductShortcutRepositoryImpl(store);
  }
}
