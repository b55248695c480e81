/*
 * Supplies PendingLogRepository, which the companion builds around a PendingLogDataStore.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository;
import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvidePendingLogRepositoryFactory implements Factory<PendingLogRepository> {
  /**
   * Read on each get(). Which PendingLogDataStore arrives depends on the binding the component
   * holds for that type.
   */
  private Provider<PendingLogDataStore> pendingLogDataStoreProvider;

  @Override
  public PendingLogRepository get() {
    return providePendingLogRepository(pendingLogDataStoreProvider.get());
  }

  /**
   * Because of the Singleton scope, the component calls this once and reuses the repository. The
   * data store passed on that first call is therefore the only one this binding ever receives.
   */
  public static PendingLogRepository providePendingLogRepository(
      PendingLogDataStore pendingLogDataStore) {
    return Preconditions.d(IntroSingletonModule.Companion.providePendingLogRepository(pendingLogDataStore));
  }
}
