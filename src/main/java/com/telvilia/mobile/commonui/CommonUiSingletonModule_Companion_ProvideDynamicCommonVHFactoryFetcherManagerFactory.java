/*
 * Supplies a DynamicCommonVHFactoryFetcherManager to Dagger by forwarding to the provider method
 * on CommonUiSingletonModule.Companion. Both get() and the static method obtain the value the same
 * way, so a lookup through the graph and a direct static call give the same kind of result.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryFetcherManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names javax.inject.Singleton, yet get() builds nothing itself and keeps no
 * cached value between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryFetcherManagerFactory implements Factory<DynamicCommonVHFactoryFetcherManager> {
  @Override
  public DynamicCommonVHFactoryFetcherManager get() {
    return provideDynamicCommonVHFactoryFetcherManager();
  }

  public static DynamicCommonVHFactoryFetcherManager provideDynamicCommonVHFactoryFetcherManager(
      )
  {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideDynamicCommonVHFactoryFetcherManager());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryFetcherManagerFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryFetcherManagerFactory();
  }
}
