/*
 * Supplies the IWebEventStore from PlpSingletonModule.Companion.provideWebEventStore. It has no
 * dependencies or scope metadata, and every get call reaches the companion again.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.event.webevent.IWebEventStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideWebEventStoreFactory implements Factory<IWebEventStore> {
  @Override
  public IWebEventStore get() {
    return provideWebEventStore();
  }

  /**
   * The store is returned through Preconditions.d exactly as the companion hands it over.
   */
  public static IWebEventStore provideWebEventStore() {
    return Preconditions.d(PlpSingletonModule.Companion.provideWebEventStore());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideWebEventStoreFactory INSTANCE = new PlpSingletonModule_Companion_ProvideWebEventStoreFactory();
  }
}
