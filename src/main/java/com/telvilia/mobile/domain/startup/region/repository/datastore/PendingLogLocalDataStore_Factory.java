/*
 * Dagger factory for PendingLogLocalDataStore, which takes no dependencies, so get simply calls
 * newInstance and returns a new store each time.
 */
package com.telvilia.mobile.domain.startup.region.repository.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingLogLocalDataStore_Factory implements Factory<PendingLogLocalDataStore> {
  @Override
  public PendingLogLocalDataStore get() {
    return newInstance();
  }

  public static PendingLogLocalDataStore newInstance() {
    return new PendingLogLocalDataStore();
  }

  /**
   * Lazy holder: the JVM creates the shared factory INSTANCE only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final PendingLogLocalDataStore_Factory INSTANCE = new PendingLogLocalDataStore_Factory();
  }
}
