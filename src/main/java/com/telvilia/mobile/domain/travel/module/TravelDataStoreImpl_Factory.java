/*
 * Builds a TravelDataStoreImpl for Dagger. get pulls a CacheFileManager from the provider field,
 * and newInstance passes it straight to the constructor.
 */
package com.telvilia.mobile.domain.travel.module;

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelDataStoreImpl_Factory implements Factory<TravelDataStoreImpl> {
  private Provider manager;

  /**
   * Lets callers build the store directly from a manager without going through a provider.
   */
  public static TravelDataStoreImpl newInstance(CacheFileManager manager) {
    return new TravelDataStoreImpl(manager);
  }

  @Override
  public TravelDataStoreImpl get() {
    return newInstance((CacheFileManager) manager.get());
  }
}
