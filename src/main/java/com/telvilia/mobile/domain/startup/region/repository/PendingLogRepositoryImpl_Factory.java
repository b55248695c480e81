/*
 * Dagger factory that wraps a PendingLogDataStore in a new PendingLogRepositoryImpl. get fetches
 * the store from its provider and passes it to newInstance, so each call yields a separate
 * repository even when the same store is returned.
 */
package com.telvilia.mobile.domain.startup.region.repository;

import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingLogRepositoryImpl_Factory implements Factory<PendingLogRepositoryImpl> {
  private Provider storeProvider;

  /**
   * Shared construction step that get delegates to.
   */
  public static PendingLogRepositoryImpl newInstance(PendingLogDataStore store) {
    return new PendingLogRepositoryImpl(store);
  }

  @Override
  public PendingLogRepositoryImpl get() {
    return newInstance((PendingLogDataStore) storeProvider.get());
  }
}
