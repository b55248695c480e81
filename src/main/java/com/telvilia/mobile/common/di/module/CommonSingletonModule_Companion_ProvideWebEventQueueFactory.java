/*
 * Supplies the IWebEventQueue from CommonSingletonModule.Companion.provideWebEventQueue through
 * Preconditions.d. It needs no inputs.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.event.webevent.IWebEventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names Singleton, yet get() stores nothing and asks the module on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideWebEventQueueFactory implements Factory<IWebEventQueue> {
  @Override
  public IWebEventQueue get() {
    return provideWebEventQueue();
  }

  public static IWebEventQueue provideWebEventQueue() {
    return Preconditions.d(CommonSingletonModule.Companion.provideWebEventQueue());
  }

  /**
   * INSTANCE is created once, when InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideWebEventQueueFactory INSTANCE = new CommonSingletonModule_Companion_ProvideWebEventQueueFactory();
  }
}
